/*
 * UserBean is one person in the contact, department and group lists. It is Serializable so it can
 * be passed whole. compareTo orders users by sortKey, the first spell of the nickname. Any "#"
 * spell is mapped to "[" so it follows the capital letters. Example: spells "C", "#" and "A"
 * become keys "C", "[" and "A", which gives the order A, C, then #.
 */
package com.ralnoren.dkl.bean.common;

import android.support.annotation.NonNull;

import com.ralnoren.dkl.utils.TextUtils;

import java.io.Serializable;

/**
 * A user in the contact, department and group lists. Ordered by the first letter of the nickname
 * (TextUtils.getFirstSpell), names without a letter ("#") last. isFirst and headerName are set
 * locally to mark a section start.
 */
public class UserBean implements Serializable, Comparable<UserBean> {
    private String uid;
    private String nickname;
    private String username;
    private String face;
    private String role;
    private String mobile;
    private String email;
    private String company_name;
    private String department_name;
    private String rid;
    private boolean isFirst;
    private String headerName;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public String getFace() {
        return face;
    }

    public String getRole() {
        return role;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public String getRid() {
        return rid;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    /**
     * getFirstSpell runs again on each comparison, and both objects compute their key on every
     * call.
     */
    private String sortKey() {
        String spell = TextUtils.getFirstSpell(nickname);
        // "[" sorts right after "Z".
        return "#".equals(spell) ? "[" : spell;
    }

    /**
     * This order is not tied to equals. Two users whose nicknames share a first spell compare as 0
     * and keep no fixed order between them.
     */
    @Override
    public int compareTo(@NonNull UserBean o) {
        return sortKey().compareTo(o.sortKey());
    }
}
