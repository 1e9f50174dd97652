/*
 * Connects contact-related screens to ContactModel: the public methods forward a token and request
 * arguments to the model, which the constructor builds once with one callback object per
 * operation. When a callback is invoked with a result, it forwards that result to a matching view
 * field. The constructor fills each view field only if the supplied view implements that role.
 * Many callbacks count a reply as successful only when its status equals "ok", and otherwise pass
 * the status text to the view's onError. The contact list callback also sorts the list and marks
 * where groups start before handing it on. Within this class, only the constructor assigns the
 * view fields, so results reach a screen only through the instance built with it.
 */
package com.ralnoren.dkl.presenter;

import com.ralnoren.dkl.base.BaseBean;
import com.ralnoren.dkl.bean.common.ListBean;
import com.ralnoren.dkl.bean.common.SearchBean;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.bean.contact.H323DeviceBean;
import com.ralnoren.dkl.bean.contact.ListUserBean;
import com.ralnoren.dkl.bean.contact.LocalContactListBean;
import com.ralnoren.dkl.bean.contact.OrganizationalStructureBean;
import com.ralnoren.dkl.bean.contact.TitleBean;
import com.ralnoren.dkl.bean.group.GroupBean;
import com.ralnoren.dkl.model.ContactModel;
import com.ralnoren.dkl.utils.TextUtils;
import com.ralnoren.dkl.view.contact.AddContactView;
import com.ralnoren.dkl.view.contact.AddContractorConcernView;
import com.ralnoren.dkl.view.contact.AddGroupConcernView;
import com.ralnoren.dkl.view.contact.AddH323DeviceView;
import com.ralnoren.dkl.view.contact.AddMemeberView;
import com.ralnoren.dkl.view.contact.BaseContactView;
import com.ralnoren.dkl.view.contact.DeleteContactView;
import com.ralnoren.dkl.view.contact.GetAdministrativeAssistantListView;
import com.ralnoren.dkl.view.contact.GetContactAllListView;
import com.ralnoren.dkl.view.contact.GetContactListView;
import com.ralnoren.dkl.view.contact.GetDepartmentAllUserView;
import com.ralnoren.dkl.view.contact.GetDepartmentListView;
import com.ralnoren.dkl.view.contact.GetGroupAndUserListView;
import com.ralnoren.dkl.view.contact.GetGroupConcernListView;
import com.ralnoren.dkl.view.contact.GetH3232DeviceListView;
import com.ralnoren.dkl.view.contact.GetLocalContactView;
import com.ralnoren.dkl.view.contact.GetOrganizationalStructureListView;
import com.ralnoren.dkl.view.contact.GetPrivateAndDepartmentListView;
import com.ralnoren.dkl.view.contact.RemoveContractorConcernView;
import com.ralnoren.dkl.view.contact.RemoveGroupConcernView;
import com.ralnoren.dkl.view.contact.UpdateLocalContactView;

import java.util.Collections;
import java.util.List;

/**
 * Holds one nullable view reference per view role and one callback per model operation. The
 * callbacks read the view fields each time they fire; they do not capture the values that were
 * present when the callbacks were created.
 */
public class ContactPresenter {

    /**
     * Each nested interface fixes CommonInterface to the payload one operation delivers. BaseBean
     * is used for plain status replies, and lists or wrapper beans for queries. This gives every
     * callback passed to ContactModel its own declared type.
     */
    public interface AddContactInterface extends CommonInterface<BaseBean> {
    }

    public interface DeleteContactInterface extends CommonInterface<BaseBean> {
    }

    public interface GetContactInterface extends CommonInterface<ListUserBean> {
    }

    public interface AddContractorConcernInterface extends CommonInterface<BaseBean> {
    }

    public interface RemoveContractorConcernInterface extends CommonInterface<BaseBean> {
    }

    public interface GetContactAllListInterface extends CommonInterface<List<UserBean>> {
    }

    public interface GetDepartmentAllUserViewInterface extends CommonInterface<List<UserBean>> {
    }

    public interface AddGroupConcernInterface extends CommonInterface<BaseBean> {
    }

    public interface RemoveGroupConcernInterface extends CommonInterface<BaseBean> {
    }

    public interface GetGroupConcernListInterface extends CommonInterface<List<GroupBean>> {
    }

    public interface GetPrivateAndDepartmentListInterface extends CommonInterface<List<UserBean>> {
    }

    public interface GetGroupAndUserListInterface extends CommonInterface<List<SearchBean>> {
    }

    public interface GetDepartmentListInterface extends CommonInterface<List<TitleBean>> {

    }

    public interface GetLocalContactInterface extends CommonInterface<LocalContactListBean> {

    }

    public interface UpdateLocalContactInterface extends CommonInterface<BaseBean> {

    }

    public interface GetOrganizationalStructureListInterface extends CommonInterface<OrganizationalStructureBean> {

    }

    public interface GetAdministrativeAssistantListInterface extends CommonInterface<List<UserBean>> {

    }

    /**
     * Set by the constructor only when its view implements AddContactView, and null otherwise.
     * When it is null, addContactInterface drops both successes and errors.
     */
    AddContactView addContactView;
    /**
     * Reports success only when the status is exactly "ok"; String.equals makes the check
     * case-sensitive. The constant is on the left, so a null status goes to the else branch and
     * reaches onError as null. Any other status string becomes the error message.
     */
    private AddContactInterface addContactInterface = new AddContactInterface() {
        // Nothing happens on completion, here or in the other callbacks. The view learns the
        // outcome only from onNext or onError.
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            if (addContactView != null) {
                addContactView.onError(message);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (addContactView != null) {
                if ("ok".equals(baseBean.getStatus())) {
                    addContactView.onAddContactSuccess("");
                } else {
                    addContactView.onError(baseBean.getStatus());
                }
            }
        }
    };


    /**
     * These two fields and addContactView are package-private, unlike the fields below, so other
     * classes in the package can reassign them after construction. The callbacks use whatever
     * value is current when they fire.
     */
    DeleteContactView deleteContactView;
    GetContactListView getContactListView;
    /**
     * Each remaining view field follows the same rule: the constructor assigns it only when its
     * view implements that role, and otherwise it stays null.
     */
    private AddContractorConcernView addContractorConcernView;
    private RemoveContractorConcernView removeContractorConcernView;
    private GetContactAllListView getContactAllListView;
    private GetDepartmentAllUserView getDepartmentAllUserView;
    private AddGroupConcernView addGroupConcernView;
    private RemoveGroupConcernView removeGroupConcernView;
    private GetGroupConcernListView getGroupConcernListView;
    private GetPrivateAndDepartmentListView mGetPrivateAndDepartmentListView;
    private GetGroupAndUserListView mGetGroupAndUserListView;
    private GetDepartmentListView mGetDepartmentListView;
    private AddMemeberView mAddMemberContactView;
    private AddH323DeviceView mAddH323DeviceContactView;
    private GetH3232DeviceListView mGetH3232DeviceListView;
    private GetLocalContactView getLocalContactView;
    private UpdateLocalContactView updateLocalContactView;
    private GetOrganizationalStructureListView mGetOrganizationalStructureListView;
    private GetAdministrativeAssistantListView mGetAdministrativeAssistantListView;

    /**
     * Uses the same "ok" status rule as the add-contact callback. For each reply, the view gets
     * either onDeleteContactSuccess or onError, never both.
     */
    DeleteContactInterface deleteContactInterface = new DeleteContactInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            if (deleteContactView != null) {
                deleteContactView.onError(message);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (deleteContactView != null) {
                if ("ok".equals(baseBean.getStatus())) {
                    deleteContactView.onDeleteContactSuccess("");
                } else {
                    deleteContactView.onError(baseBean.getStatus());
                }
            }
        }
    };


    /**
     * Besides checking the status, this callback prepares the list for grouped display. It sorts
     * the entries and flags each one that begins a new group of first spells.
     */
    GetContactInterface getContactInterface = new GetContactInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            if (getContactListView != null) {
                getContactListView.onError(message);
            }
        }

        @Override
        public void onNext(ListUserBean listUserBean) {
            if (getContactListView != null) {
                if ("ok".equals(listUserBean.getStatus())) {
                    // The list taken from the bean is the same object that is sorted, flagged and
                    // finally handed to the view.
                    List<UserBean> list = listUserBean.getList();
                    // Sorts in place using UserBean's natural ordering. The pass below compares
                    // only neighbouring entries, so entries with the same first spell share one
                    // flag only if this ordering places them next to each other.
                    Collections.sort(list);
                    // An empty list skips flagging and still goes to the view as a success.
                    if (list.size() > 0) {
                        // The first entry always starts a group.
                        list.get(0).setFirst(true);
                        // Flags each later entry whose TextUtils.getFirstSpell value for its
                        // nickname differs from its predecessor's. For example, first spells A, A,
                        // B, B, C flag indexes 0, 2 and 4. Entries that match keep whatever flag
                        // they already had, because the loop only sets the flag to true, never to
                        // false.
                        for (int i = 1; i < list.size(); i++) {
                            if (!TextUtils.getFirstSpell(list.get(i).getNickname()).equals(TextUtils.getFirstSpell(list.get(i - 1).getNickname()))) {
                                list.get(i).setFirst(true);
                            }
                        }
                    }
                    getContactListView.onGetContactListSuccess(list);
                } else {
                    getContactListView.onError(listUserBean.getStatus());
                }
            }
        }
    };


    /**
     * Applies the "ok" rule and reports success through the view's generic onSuccess rather than
     * an operation-specific method.
     */
    AddContractorConcernInterface addContractorConcernInterface = new AddContractorConcernInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            if (addContractorConcernView != null) {
                addContractorConcernView.onError(message);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (addContractorConcernView != null) {
                if ("ok".equals(baseBean.getStatus())) {
                    addContractorConcernView.onSuccess("");
                } else {
                    addContractorConcernView.onError(baseBean.getStatus());
                }
            }
        }
    };

    /**
     * Same "ok" rule and generic onSuccess as addContractorConcernInterface, used for the remove
     * request.
     */
    RemoveContractorConcernInterface removeContractorConcernInterface = new RemoveContractorConcernInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            if (removeContractorConcernView != null) {
                removeContractorConcernView.onError(message);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (removeContractorConcernView != null) {
                if ("ok".equals(baseBean.getStatus())) {
                    removeContractorConcernView.onSuccess("");
                } else {
                    removeContractorConcernView.onError(baseBean.getStatus());
                }
            }
        }
    };


    /**
     * Passes the list straight through, with no status check, sorting or emptiness test. Whatever
     * the model delivers, including an empty list, reaches the view as a success.
     */
    GetContactAllListInterface getContactAllListInterface = new GetContactAllListInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            if (getContactAllListView != null) {
                getContactAllListView.onError(message);
            }
        }

        @Override
        public void onNext(List<UserBean> userBeen) {
            if (getContactAllListView != null) {
                getContactAllListView.onGetContactAllListSuccess(userBeen);
            }
        }
    };
    /**
     * Same pass-through as getContactAllListInterface, for the department user list.
     */
    GetDepartmentAllUserViewInterface getDepartmentAllUserViewInterface = new GetDepartmentAllUserViewInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            if (getDepartmentAllUserView != null) {
                getDepartmentAllUserView.onError(message);
            }
        }

        @Override
        public void onNext(List<UserBean> userBeen) {
            if (getDepartmentAllUserView != null) {
                getDepartmentAllUserView.onGetDepartmentAllUserSuccess(userBeen);
            }
        }
    };

    /**
     * Applies the "ok" rule. On failure, the view's onError receives the reply's status string
     * instead of a transport message.
     */
    AddGroupConcernInterface addGroupConcernInterface = new AddGroupConcernInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            if (addGroupConcernView != null) {
                addGroupConcernView.onError(message);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (addGroupConcernView != null) {
                if ("ok".equals(baseBean.getStatus())) {
                    addGroupConcernView.onSuccess("");
                } else {
                    addGroupConcernView.onError(baseBean.getStatus());
                }
            }
        }
    };

    /**
     * Same "ok" rule as addGroupConcernInterface, used for removing a group concern.
     */
    RemoveGroupConcernInterface removeGroupConcernInterface = new RemoveGroupConcernInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            if (removeGroupConcernView != null) {
                removeGroupConcernView.onError(message);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (removeGroupConcernView != null) {
                if ("ok".equals(baseBean.getStatus())) {
                    removeGroupConcernView.onSuccess("");
                } else {
                    removeGroupConcernView.onError(baseBean.getStatus());
                }
            }
        }
    };

    /**
     * Passes the group list through unchanged. Only errors reported by the model reach onError.
     */
    GetGroupConcernListInterface getGroupConcernListInterface = new GetGroupConcernListInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            if (getGroupConcernListView != null) {
                getGroupConcernListView.onError(message);
            }
        }

        @Override
        public void onNext(List<GroupBean> groupBeen) {
            if (getGroupConcernListView != null) {
                getGroupConcernListView.onGetGroupConcernListSuccess(groupBeen);
            }
        }
    };


    /**
     * Passes the user list through unchanged, with no status check.
     */
    GetPrivateAndDepartmentListInterface getPrivateAndDepartmentListInterface = new GetPrivateAndDepartmentListInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            if (mGetPrivateAndDepartmentListView != null) {
                mGetPrivateAndDepartmentListView.onError(message);
            }
        }

        @Override
        public void onNext(List<UserBean> userBeen) {
            if (mGetPrivateAndDepartmentListView != null) {
                mGetPrivateAndDepartmentListView.onGetPrivateAndDepartmentListSuccess(userBeen);
            }
        }
    };

    /**
     * Passes the list of SearchBean entries through unchanged to the view's onSuccess.
     */
    GetGroupAndUserListInterface getGroupAndUserListInterface = new GetGroupAndUserListInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            if (mGetGroupAndUserListView != null) {
                mGetGroupAndUserListView.onError(message);
            }
        }

        @Override
        public void onNext(List<SearchBean> lists) {
            if (mGetGroupAndUserListView != null) {
                mGetGroupAndUserListView.onSuccess(lists);
            }
        }
    };

    /**
     * Passes the TitleBean list through unchanged to the view's onSuccess.
     */
    GetDepartmentListInterface getDepartmentListInterface = new GetDepartmentListInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            if (mGetDepartmentListView != null) {
                mGetDepartmentListView.onError(message);
            }
        }

        @Override
        public void onNext(List<TitleBean> lists) {
            if (mGetDepartmentListView != null) {
                mGetDepartmentListView.onSuccess(lists);
            }
        }
    };


    /**
     * Final and created once in the constructor, so every request from this presenter goes through
     * the same model and the same set of callbacks.
     */
    private final ContactModel mContactModel;

    /**
     * Hands the whole BaseBean to the view without inspecting its status. A reply whose status is
     * not "ok" still arrives through onAddMemberSuccess, so AddMemeberView has to check the status
     * itself.
     */
    CommonInterfaceList.AddMemeberInterface mAddMemeberInterface = new CommonInterfaceList.AddMemeberInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            if (mAddMemberContactView != null) {
                mAddMemberContactView.onError(message);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (mAddMemberContactView != null) {
                mAddMemberContactView.onAddMemberSuccess(baseBean);
            }
        }
    };


    /**
     * Like mAddMemeberInterface, forwards the BaseBean without checking its status, so the view's
     * onAddH323DeviceSuccess also receives replies that are not "ok".
     */
    CommonInterfaceList.AddH323DeviceInterface mAddH323DeviceInterface = new CommonInterfaceList.AddH323DeviceInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            if (mAddH323DeviceContactView != null) {
                mAddH323DeviceContactView.onError(message);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (mAddH323DeviceContactView != null) {
                mAddH323DeviceContactView.onAddH323DeviceSuccess(baseBean);
            }
        }
    };

    /**
     * Forwards the ListBean wrapper as it is, leaving any status check or unpacking to the view.
     */
    CommonInterfaceList.GetH3232DeviceListInterface mGetH3232DeviceListInterface = new CommonInterfaceList.GetH3232DeviceListInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            if (mGetH3232DeviceListView != null) {
                mGetH3232DeviceListView.onError(message);
            }
        }

        @Override
        public void onNext(ListBean<H323DeviceBean> listBean) {
            if (mGetH3232DeviceListView != null) {
                mGetH3232DeviceListView.onGetH323DeviceListBean(listBean);
            }
        }
    };

    /**
     * Applies the "ok" rule. On success it passes the whole LocalContactListBean, not a list taken
     * out of it.
     */
    private GetLocalContactInterface mGetLocalContactInterface = new GetLocalContactInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            if (getLocalContactView != null) {
                getLocalContactView.onError(message);
            }
        }

        @Override
        public void onNext(LocalContactListBean localContactListBean) {
            if (getLocalContactView != null) {
                if ("ok".equals(localContactListBean.getStatus())) {
                    getLocalContactView.onGetLocalContactSuccess(localContactListBean);
                } else {
                    getLocalContactView.onError(localContactListBean.getStatus());
                }
            }
        }
    };

    /**
     * Applies the "ok" rule and, on success, hands the BaseBean itself to
     * onUpdateLocalContactSuccess.
     */
    private UpdateLocalContactInterface mUpdateLocalContactInterface = new UpdateLocalContactInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            if (updateLocalContactView != null) {
                updateLocalContactView.onError(message);
            }
        }

        @Override
        public void onNext(BaseBean baseBean) {
            if (updateLocalContactView != null) {
                if ("ok".equals(baseBean.getStatus())) {
                    updateLocalContactView.onUpdateLocalContactSuccess(baseBean);
                } else {
                    updateLocalContactView.onError(baseBean.getStatus());
                }
            }
        }
    };

    /**
     * Applies the "ok" rule and passes the whole OrganizationalStructureBean on success. The
     * view's onError gets either the model's message or the reply's status.
     */
    private GetOrganizationalStructureListInterface mGetOrganizationalStructureListInterface = new GetOrganizationalStructureListInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            mGetOrganizationalStructureListView.onError(message);
        }

        @Override
        public void onNext(OrganizationalStructureBean organizationalStructureBean) {
            if ("ok".equals(organizationalStructureBean.getStatus())) {
                mGetOrganizationalStructureListView.onGetOrganizationalStructureListSuccess(organizationalStructureBean);
            } else {
                mGetOrganizationalStructureListView.onError(organizationalStructureBean.getStatus());
            }
        }
    };
    /**
     * Forwards the list when the view field is set. The reply's status is not checked here.
     */
    private GetAdministrativeAssistantListInterface mGetAdministrativeAssistantListInterface = new GetAdministrativeAssistantListInterface() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(String message) {
            mGetAdministrativeAssistantListView.onError(message);
        }

        @Override
        public void onNext(List<UserBean> userBeen) {
            if (mGetAdministrativeAssistantListView != null){
                mGetAdministrativeAssistantListView.onGetAdministrativeAssistantListSuccess(userBeen);
            }
        }
    };

    /**
     * Accepts any BaseContactView. A screen that implements several roles receives results for
     * each of them, and roles it lacks leave their fields null. The tests are independent, so
     * every matching role is assigned, not just the first.
     */
    public ContactPresenter(BaseContactView view) {
        // Keep a reference for every view role the given view implements
        if (view instanceof AddContactView) {
            addContactView = (AddContactView) view;
        }
        if (view instanceof DeleteContactView) {
            deleteContactView = (DeleteContactView) view;
        }
        if (view instanceof GetContactListView) {
            getContactListView = (GetContactListView) view;
        }
        if (view instanceof AddContractorConcernView) {
            addContractorConcernView = (AddContractorConcernView) view;
        }
        if (view instanceof RemoveContractorConcernView) {
            removeContractorConcernView = (RemoveContractorConcernView) view;
        }
        if (view instanceof GetContactAllListView) {
            getContactAllListView = (GetContactAllListView) view;
        }
        if (view instanceof GetDepartmentAllUserView) {
            getDepartmentAllUserView = (GetDepartmentAllUserView) view;
        }
        if (view instanceof AddGroupConcernView) {
            addGroupConcernView = (AddGroupConcernView) view;
        }
        if (view instanceof RemoveGroupConcernView) {
            removeGroupConcernView = (RemoveGroupConcernView) view;
        }

        if (view instanceof GetGroupConcernListView) {
            getGroupConcernListView = (GetGroupConcernListView) view;
        }

        if (view instanceof GetPrivateAndDepartmentListView) {
            mGetPrivateAndDepartmentListView = (GetPrivateAndDepartmentListView) view;
        }

        if (view instanceof GetGroupAndUserListView) {
            mGetGroupAndUserListView = (GetGroupAndUserListView) view;
        }

        if (view instanceof GetDepartmentListView) {
            mGetDepartmentListView = (GetDepartmentListView) view;
        }

        if (view instanceof AddMemeberView) {
            mAddMemberContactView = (AddMemeberView) view;
        }

        if (view instanceof AddH323DeviceView) {
            mAddH323DeviceContactView = (AddH323DeviceView) view;
        }

        if (view instanceof GetH3232DeviceListView) {
            mGetH3232DeviceListView = (GetH3232DeviceListView) view;
        }

        if (view instanceof GetLocalContactView) {
            getLocalContactView = (GetLocalContactView) view;
        }

        if (view instanceof UpdateLocalContactView) {
            updateLocalContactView = (UpdateLocalContactView) view;
        }

        if (view instanceof GetOrganizationalStructureListView) {
            mGetOrganizationalStructureListView = (GetOrganizationalStructureListView) view;
        }

        if (view instanceof GetAdministrativeAssistantListView) {
            mGetAdministrativeAssistantListView = (GetAdministrativeAssistantListView) view;
        }

        // Runs after the field initializers, so every callback object already exists when it is
        // passed in. The argument order must match ContactModel's constructor, because the model
        // receives all twenty callbacks by position.
        mContactModel = new ContactModel(addContactInterface, deleteContactInterface, getContactInterface, addContractorConcernInterface, removeContractorConcernInterface, getContactAllListInterface, getDepartmentAllUserViewInterface, addGroupConcernInterface, removeGroupConcernInterface, getGroupConcernListInterface, getPrivateAndDepartmentListInterface, getGroupAndUserListInterface, getDepartmentListInterface, mAddMemeberInterface, mAddH323DeviceInterface, mGetH3232DeviceListInterface, mGetLocalContactInterface, mUpdateLocalContactInterface, mGetOrganizationalStructureListInterface, mGetAdministrativeAssistantListInterface);
    }

    /**
     * Passes zero for all five numeric arguments. getDepartmentAllUser below passes the same five
     * zeros, so the two differ only in which model method they call.
     */
    public void getDepartmentUser(String token) {
        mContactModel.getDepartmentUser(token, 0, 0, 0, 0, 0);
    }

    /**
     * Like every request method here, this one only forwards its arguments and returns nothing.
     * Any reply comes back later through the callbacks given to the model.
     */
    public void getGroupAndUserList(String token) {
        mContactModel.getGroupAndUserList(token);
    }

    /**
     * Forwards the token only. The department titles arrive as a TitleBean list in
     * getDepartmentListInterface.
     */
    public void getDepartmentList(String token) {
        mContactModel.getDepartmentList(token);
    }

    /**
     * Forwards the token only, with no local checks.
     */
    public void getPrivateAndDepartmentList(String token) {
        mContactModel.getPrivateAndDepartmentList(token);
    }

    /**
     * Forwards the token only. The result is a GroupBean list that reaches the view unchanged.
     */
    public void getGroupConcernList(String token) {
        mContactModel.getGroupConcernList(token);
    }

    /**
     * The group id is passed as a string, exactly as given.
     */
    public void removeGroupConcern(String token, String groupId) {
        mContactModel.removeGroupConcern(token, groupId);
    }

    /**
     * Mirrors removeGroupConcern, with the same arguments.
     */
    public void addGroupConcern(String token, String groupId) {
        mContactModel.addGroupConcern(token, groupId);
    }

    /**
     * All five strings, including type, go to the model unchecked. No null or empty test is made
     * here.
     */
    public void deleteContact(String token, String userId, String departmentId, String groupId, String type) {
        mContactModel.deleteContact(token, userId, departmentId, groupId, type);
    }

    /**
     * page and pageSize are forwarded with no range check. The returned list is sorted and flagged
     * by getContactInterface before it reaches the view.
     */
    public void getContactList(String token, int page, int pageSize) {
        mContactModel.getContactList(token, page, pageSize);
    }

    /**
     * The contact fields go to the model as given. Success reaches the view as onAddContactSuccess
     * only when the reply status is "ok".
     */
    public void addContact(String token, String phone, String email, String nickname, String description) {
        mContactModel.addContact(token, phone, email, nickname, description);
    }

    /**
     * Takes userId as an int, while deleteContact and addMember take user ids as strings.
     */
    public void addContractorConcern(String token, int userId, String department) {
        mContactModel.addContractorConcern(token, userId, department);
    }

    /**
     * Takes the same arguments as addContractorConcern.
     */
    public void removeContractorConcern(String token, int userId, String department) {
        mContactModel.removeContractorConcern(token, userId, department);
    }

    /**
     * Has the same paging parameters as getContactList, but its results are passed through without
     * sorting or flagging.
     */
    public void getContactAllList(String token, int page, int pageSize) {
        mContactModel.getContactAllList(token, page, pageSize);
    }

    /**
     * Passes the same five zeros as getDepartmentUser.
     */
    public void getDepartmentAllUser(String token) {
        mContactModel.getDepartmentAllUser(token, 0, 0, 0, 0, 0);
    }

    /**
     * isAdmin is a string, not a boolean, and is forwarded as given.
     */
    public void addMember(String token, String userId, String groupUUID, String isAdmin) {
        mContactModel.addMember(token, userId, groupUUID, isAdmin);
    }

    /**
     * The nickname and address strings are forwarded without validation here.
     */
    public void addH323Device(String token, String nickname, String address) {
        mContactModel.addH323Device(token, nickname, address);
    }

    /**
     * Forwards the token only. The reply arrives as a ListBean of H323DeviceBean entries.
     */
    public void getH3232DeviceList(String token) {
        mContactModel.getH3232DeviceList(token);
    }

    /**
     * Forwards the token only. Success depends on the "ok" status check in
     * mGetLocalContactInterface.
     */
    public void getLocalContact(String token) {
        mContactModel.getLocalContact(token);
    }

    /**
     * Takes the ids as a single string and forwards it unchanged.
     */
    public void updateLocalContact(String token, String addressIds) {
        mContactModel.updateLocalContact(token, addressIds);
    }

    /**
     * Forwards the token only. The result arrives as one OrganizationalStructureBean.
     */
    public void getOrganizationalStructureList(String token) {
        mContactModel.getOrganizationalStructureList(token);
    }

    /**
     * Forwards the token only. The result list reaches the view without a status check.
     */
    public void getAdministrativeAssistantList(String token) {
        mContactModel.getAdministrativeAssistantList(token);
    }
}
