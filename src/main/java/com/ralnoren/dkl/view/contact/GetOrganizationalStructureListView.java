/*
 * Receives the OrganizationalStructureBean when the request succeeds; failures arrive through the
 * inherited onError.
 */
package com.ralnoren.dkl.view.contact;

import com.ralnoren.dkl.bean.contact.OrganizationalStructureBean;

public interface GetOrganizationalStructureListView extends BaseContactView {
    void onGetOrganizationalStructureListSuccess(OrganizationalStructureBean bean);
}
