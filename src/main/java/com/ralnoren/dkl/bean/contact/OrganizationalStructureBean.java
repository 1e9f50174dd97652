/*
 * Holds a list of entries, each with a single name, exposed through getters only with no setters.
 */
package com.ralnoren.dkl.bean.contact;

import com.ralnoren.dkl.base.BaseBean;

import java.util.List;

/**
 * The departments: {status, list:[{name}]}.
 */
public class OrganizationalStructureBean extends BaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Shares its simple name with com.ralnoren.dkl.bean.common.ListBean, so ListBean inside this
     * class means this nested type.
     */
    public static class ListBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
