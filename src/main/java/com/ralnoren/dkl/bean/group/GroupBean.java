package com.ralnoren.dkl.bean.group;

/**
 * A talk group; isFirst marks a section start in a list.
 */
public class GroupBean {
    private long gid;
    private String name;
    private int kind;
    private boolean isFirst;

    public long getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public int getKind() {
        return kind;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }
}
