/*
 * Wraps the server calls for contacts, departments, group concerns, H323 devices and local
 * contacts, and reports each result to a presenter callback. Each public method starts one
 * request, or two chained with flatMap, on the RxJava io scheduler. Results arrive on the Android
 * main thread and go to the callback stored for that operation in the constructor. Several methods
 * merge responses into a list created for that call, marking section starts and appending
 * placeholder entries before handing the list over. Calls share no state except the callbacks, and
 * some operations report to the same callback.
 */
package com.ralnoren.dkl.model;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.api.ApiManager;
import com.ralnoren.dkl.base.BaseBean;
import com.ralnoren.dkl.base.KHBApplication;
import com.ralnoren.dkl.bean.common.ListBean;
import com.ralnoren.dkl.bean.common.SearchBean;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.bean.contact.H323DeviceBean;
import com.ralnoren.dkl.bean.contact.ListUserBean;
import com.ralnoren.dkl.bean.contact.LocalContactListBean;
import com.ralnoren.dkl.bean.contact.OrganizationalStructureBean;
import com.ralnoren.dkl.bean.contact.TitleListBean;
import com.ralnoren.dkl.bean.group.ConfGroupListBean;
import com.ralnoren.dkl.bean.group.GroupBean;
import com.ralnoren.dkl.presenter.CommonInterfaceList;
import com.ralnoren.dkl.presenter.ContactPresenter;
import com.ralnoren.dkl.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ContactModel {
    /**
     * Callbacks for the contact, concern, department and group operations, one per operation. Any
     * of them may be null; some methods check for null before calling, and others call the
     * callback directly, so those need it to be set.
     */
    ContactPresenter.AddContactInterface addContactInterface;
    ContactPresenter.DeleteContactInterface deleteContactInterface;
    ContactPresenter.GetContactInterface getContactInterface;
    ContactPresenter.AddContractorConcernInterface addContractorConcernInterface;
    ContactPresenter.RemoveContractorConcernInterface removeContractorConcernInterface;
    ContactPresenter.GetContactAllListInterface getContactAllListInterface;
    ContactPresenter.GetDepartmentAllUserViewInterface getDepartmentAllUserViewInterface;
    ContactPresenter.AddGroupConcernInterface addGroupConcernInterface;
    ContactPresenter.RemoveGroupConcernInterface removeGroupConcernInterface;
    ContactPresenter.GetGroupConcernListInterface getGroupConcernListInterface;
    ContactPresenter.GetPrivateAndDepartmentListInterface getPrivateAndDepartmentListInterface;
    ContactPresenter.GetGroupAndUserListInterface getGroupAndUserListInterface;
    ContactPresenter.GetDepartmentListInterface getDepartmentListInterface;

    /**
     * Callbacks for adding members, adding an H323 device and fetching the H323 device list. Each
     * is checked for null before every use.
     */
    CommonInterfaceList.AddMemeberInterface mAddMemeberInterface;
    CommonInterfaceList.AddH323DeviceInterface mAddH323DeviceInterface;
    CommonInterfaceList.GetH3232DeviceListInterface mGetH3232DeviceListInterface;

    /**
     * Callbacks for local contacts, the organizational structure and the administrative assistant
     * list. The two local-contact callbacks are null-checked; the other two are called without a
     * check.
     */
    ContactPresenter.GetLocalContactInterface mGetLocalContactInterface;
    ContactPresenter.UpdateLocalContactInterface mUpdateLocalContactInterface;
    ContactPresenter.GetOrganizationalStructureListInterface mGetOrganizationalStructureListInterface;
    ContactPresenter.GetAdministrativeAssistantListInterface mGetAdministrativeAssistantListInterface;

    /**
     * Stores every callback as given, with no null checks or copying, so the presenter decides
     * which operations it listens to.
     */
    public ContactModel(ContactPresenter.AddContactInterface addContactInterface, ContactPresenter.DeleteContactInterface deleteContactInterface,
                        ContactPresenter.GetContactInterface getContactInterface,
                        ContactPresenter.AddContractorConcernInterface addContractorConcernInterface,
                        ContactPresenter.RemoveContractorConcernInterface removeContractorConcernInterface,
                        ContactPresenter.GetContactAllListInterface getContactAllListInterface,
                        ContactPresenter.GetDepartmentAllUserViewInterface getDepartmentAllUserViewInterface,
                        ContactPresenter.AddGroupConcernInterface addGroupConcernInterface,
                        ContactPresenter.RemoveGroupConcernInterface removeGroupConcernInterface,
                        ContactPresenter.GetGroupConcernListInterface getGroupConcernListInterface,
                        ContactPresenter.GetPrivateAndDepartmentListInterface getPrivateAndDepartmentListInterface,
                        ContactPresenter.GetGroupAndUserListInterface getGroupAndUserListInterface,
                        ContactPresenter.GetDepartmentListInterface getDepartmentListInterface,
                        CommonInterfaceList.AddMemeberInterface addMemeberInterface,
                        CommonInterfaceList.AddH323DeviceInterface addH323DeviceInterface,
                        CommonInterfaceList.GetH3232DeviceListInterface getH3232DeviceListInterface,
                        ContactPresenter.GetLocalContactInterface getLocalContactInterface,
                        ContactPresenter.UpdateLocalContactInterface updateLocalContactInterface,
                        ContactPresenter.GetOrganizationalStructureListInterface getOrganizationalStructureListInterface,
                        ContactPresenter.GetAdministrativeAssistantListInterface getAdministrativeAssistantListInterface) {
        this.addContactInterface = addContactInterface;
        this.deleteContactInterface = deleteContactInterface;
        this.getContactInterface = getContactInterface;
        this.addContractorConcernInterface = addContractorConcernInterface;
        this.removeContractorConcernInterface = removeContractorConcernInterface;
        this.getContactAllListInterface = getContactAllListInterface;
        this.getDepartmentAllUserViewInterface = getDepartmentAllUserViewInterface;
        this.addGroupConcernInterface = addGroupConcernInterface;
        this.removeGroupConcernInterface = removeGroupConcernInterface;
        this.getGroupConcernListInterface = getGroupConcernListInterface;
        this.getPrivateAndDepartmentListInterface = getPrivateAndDepartmentListInterface;
        this.getGroupAndUserListInterface = getGroupAndUserListInterface;
        this.getDepartmentListInterface = getDepartmentListInterface;
        this.mAddMemeberInterface = addMemeberInterface;
        this.mAddH323DeviceInterface = addH323DeviceInterface;
        this.mGetH3232DeviceListInterface = getH3232DeviceListInterface;

        this.mGetLocalContactInterface = getLocalContactInterface;
        this.mUpdateLocalContactInterface = updateLocalContactInterface;

        this.mGetOrganizationalStructureListInterface = getOrganizationalStructureListInterface;
        this.mGetAdministrativeAssistantListInterface = getAdministrativeAssistantListInterface;
    }

    /**
     * Sends the add-concern request for one group and passes completion, the error text or the raw
     * response to the add-group-concern callback. The response status is not checked here, so the
     * callback gets the BaseBean and must inspect it itself.
     */
    public void addGroupConcern(String token, String groupId) {
        ApiManager.getInstance().addGroupConcern(token, groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
                if (addGroupConcernInterface != null)
                    addGroupConcernInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // Only the Throwable's toString() text reaches the callback, so the caller gets a
                // message but no exception type or stack trace.
                if (addGroupConcernInterface != null)
                    addGroupConcernInterface.onError(e.toString());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (addGroupConcernInterface != null)
                    addGroupConcernInterface.onNext(baseBean);
            }
        });
    }

    /**
     * Mirror of addGroupConcern for removing a group concern. It reports to the
     * remove-group-concern callback, and the response status is likewise passed through unchecked.
     */
    public void removeGroupConcern(String token, String groupId) {
        ApiManager.getInstance().removeGroupConcern(token, groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
                if (removeGroupConcernInterface != null)
                    removeGroupConcernInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                if (removeGroupConcernInterface != null)
                    removeGroupConcernInterface.onError(e.toString());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (removeGroupConcernInterface != null)
                    removeGroupConcernInterface.onNext(baseBean);
            }
        });
    }

    /**
     * Fetches joined conference groups twice, with the same token and arguments except the last
     * (20 in the first call, then 1), and reports one combined list. groupBeanList is created per
     * call and captured by both stages, so groups from the first response come before those from
     * the second. A first response that fails its status check adds nothing, but the second
     * request is still made.
     */
    public void getGroupConcernList(String token) {
        List<GroupBean> groupBeanList = new ArrayList<>();
        ApiManager.getInstance().getConfGroupListJoined(token, 0, 1024, 20)
                .flatMap(new Func1<ConfGroupListBean, Observable<ConfGroupListBean>>() {
                    @Override
                    public Observable<ConfGroupListBean> call(ConfGroupListBean confGroupListBean) {
                        if ("ok".equals(confGroupListBean.getStatus()) && confGroupListBean.getList() != null) {
                            if (confGroupListBean.getList().size()>0) {
                                // Marks the first group of this batch with the first flag, which
                                // the caller can use to start a section. Because each batch is
                                // marked, the combined list can hold two flagged entries: the
                                // start of each response's part.
                                confGroupListBean.getList().get(0).setFirst(true);
                            }
                            groupBeanList.addAll(confGroupListBean.getList());
                        }

                        // The second request starts only after the first batch has been appended,
                        // so the first batch's groups always come before the second's in
                        // groupBeanList.
                        return ApiManager.getInstance().getConfGroupListJoined(token, 0, 1024, 1);
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ConfGroupListBean>() {
            @Override
            public void onCompleted() {
                if (getGroupConcernListInterface != null)
                    getGroupConcernListInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // The stack trace is printed before the callback is told, so the failure is logged
                // even when no callback is registered.
                e.printStackTrace();
                if (getGroupConcernListInterface != null)
                    getGroupConcernListInterface.onError(e.toString());
            }

            @Override
            public void onNext(ConfGroupListBean confGroupListBean) {
                if (getGroupConcernListInterface != null) {
                    // Only the second response is judged here. If it is ok, its groups are
                    // appended and the whole accumulated list is delivered. Otherwise the status
                    // string is sent as the error, and groups already gathered from the first
                    // response are not delivered.
                    if ("ok".equals(confGroupListBean.getStatus()) && confGroupListBean.getList() != null) {
                        if (confGroupListBean.getList().size()>0) {
                            confGroupListBean.getList().get(0).setFirst(true);
                        }
                        groupBeanList.addAll(confGroupListBean.getList());
                        // The same list instance is handed over and is not copied. If the first
                        // response held 3 groups and the second 2, the callback gets 5 entries,
                        // with the first of each batch flagged.
                        getGroupConcernListInterface.onNext(groupBeanList);
                    } else {
                        getGroupConcernListInterface.onError(confGroupListBean.getStatus());
                    }
                }
            }
        });
    }

    /**
     * Loads the department list with fixed arguments 0 and 1024 and delivers only its list part
     * when the status is "ok". A failed status string is reported as an error, and completion is
     * not passed on.
     */
    public void getDepartmentList(String token) {
        ApiManager.getInstance().getDepartmentList(token, 0, 1024)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TitleListBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The callback is used here without the null check that onNext performs, so it
                // must be set before this request can fail.
                getDepartmentListInterface.onError(e.toString());
            }

            @Override
            public void onNext(TitleListBean titleListBean) {
                if (getDepartmentListInterface != null) {
                    if ("ok".equals(titleListBean.getStatus())) {
                        getDepartmentListInterface.onNext(titleListBean.getList());
                    } else {
                        getDepartmentListInterface.onError(titleListBean.getStatus());
                    }
                }
            }
        });
    }

    /**
     * Builds one search list of users followed by groups. Users from the private-and-department
     * response are wrapped as USER entries, then the conference group list, with fixed arguments 0
     * and 1024, is fetched and its groups are appended as GROUP entries. searchBeen is created per
     * call and shared by both stages.
     */
    public void getGroupAndUserList(String token) {
        final List<SearchBean> searchBeen = new ArrayList<>();

        ApiManager.getInstance().getPrivateAndDepartmentList(token)
                .flatMap(new Func1<ListUserBean, Observable<ConfGroupListBean>>() {
                    @Override
                    public Observable<ConfGroupListBean> call(ListUserBean listUserBean) {
                        SearchBean searchBean;
                        // The first response's status is not checked, and its list is iterated
                        // directly. It must therefore be non-null, or the exception ends the chain
                        // and reaches onError.
                        for (UserBean userBean : listUserBean.getList()) {
                            searchBean = new SearchBean();
                            searchBean.setType(SearchBean.TYPE.USER);
                            searchBean.setUserBean(userBean);
                            searchBeen.add(searchBean);
                        }
                        // Starting the group request here keeps the order: all user entries are
                        // added before any group entry.
                        return ApiManager.getInstance().getConfGroupList(token, 0, 1024);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConfGroupListBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getGroupAndUserListInterface != null)
                            getGroupAndUserListInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(ConfGroupListBean confGroupListBean) {
                        if (getGroupAndUserListInterface != null) {
                            // Only the group response's status decides the outcome. With 4 users
                            // and 2 groups, an ok status delivers 6 entries: 4 USER entries, then
                            // 2 GROUP entries. A failed status reports that status string, and the
                            // user entries are not delivered.
                            if ("ok".equals(confGroupListBean.getStatus())) {
                                SearchBean searchBean;
                                for (GroupBean groupBean : confGroupListBean.getList()) {
                                    searchBean = new SearchBean();
                                    searchBean.setType(SearchBean.TYPE.GROUP);
                                    searchBean.setGroupBean(groupBean);
                                    searchBeen.add(searchBean);
                                }
                                getGroupAndUserListInterface.onNext(searchBeen);
                            } else {
                                getGroupAndUserListInterface.onError(confGroupListBean.getStatus());
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the private and department user list. When the status is "ok" it delivers only the
     * user list, otherwise it reports the status string as an error. Completion and transport
     * errors are forwarded when a callback is set.
     */
    public void getPrivateAndDepartmentList(String token) {
        ApiManager.getInstance().getPrivateAndDepartmentList(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ListUserBean>() {
            @Override
            public void onCompleted() {
                if (getPrivateAndDepartmentListInterface != null)
                    getPrivateAndDepartmentListInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (getPrivateAndDepartmentListInterface != null)
                    getPrivateAndDepartmentListInterface.onError(e.toString());
            }

            @Override
            public void onNext(ListUserBean listUserBean) {
                // The whole response is written to the error log channel before any callback
                // check, so it is logged even with no listener.
                LogUtils.e(listUserBean.toString());
                if (getPrivateAndDepartmentListInterface != null) {
                    if ("ok".equals(listUserBean.getStatus())) {
                        getPrivateAndDepartmentListInterface.onNext(listUserBean.getList());
                    } else {
                        getPrivateAndDepartmentListInterface.onError(listUserBean.getStatus());
                    }
                }
            }
        });
    }

    /**
     * Loads all department users and appends one placeholder entry with uid "-2", labelled with
     * the add_memeber string. did, tid, onlyUnderDepartment, start and count are not passed to the
     * request. The token alone selects the data.
     */
    public void getDepartmentAllUser(String token, final int did, final int tid, final int onlyUnderDepartment, int start, int count) {
        final List<UserBean> allUserList = new ArrayList<>();
        ApiManager.getInstance().getDepartmentAllUser(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ListUserBean>() {
            @Override
            public void onCompleted() {
                if (getDepartmentAllUserViewInterface != null)
                    getDepartmentAllUserViewInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (getDepartmentAllUserViewInterface != null)
                    getDepartmentAllUserViewInterface.onError(e.toString());
            }

            @Override
            public void onNext(ListUserBean listUserBean) {
                // Success and failure both deliver a list that ends with the placeholder. On
                // failure the list holds only that entry, so the caller never gets an empty list
                // from this path.
                if (listUserBean.isSuccess()) {
                    List<UserBean> list = listUserBean.getList();
                    if (list != null && list.size() > 0) {
                        // The first real user is flagged and carries the department_book header
                        // text, so a list view can start the department section at that row.
                        list.get(0).setFirst(true);
                        list.get(0).setHeaderName(KHBApplication.getApp().getString(R.string.department_book));
                    }
                    if (list != null)
                        allUserList.addAll(list);
                    UserBean bean = new UserBean();
                    bean.setUid("-2");
                    bean.setNickname(KHBApplication.getApp().getString(R.string.add_memeber));
                    allUserList.add(bean);
                    // Unlike completion and errors, this delivery is not null-checked, so the
                    // department callback must be set whenever a response arrives.
                    getDepartmentAllUserViewInterface.onNext(allUserList);
                } else {
                    UserBean bean = new UserBean();
                    bean.setUid("-2");
                    bean.setNickname(KHBApplication.getApp().getString(R.string.add_memeber));
                    allUserList.add(bean);
                    getDepartmentAllUserViewInterface.onNext(allUserList);
                }
            }
        });
    }

    /**
     * Sends the add-concern request for contact cid within groupId and forwards the raw response
     * or the error text. Completion is ignored and the callback is used unchecked.
     */
    public void addContractorConcern(String token, int cid, String groupId) {
        ApiManager.getInstance().addContractorConcern(token, cid, groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                addContractorConcernInterface.onError(e.toString());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                addContractorConcernInterface.onNext(baseBean);
            }
        });
    }

    /**
     * Removal counterpart of addContractorConcern, with the same forwarding. The callback must be
     * set, since it is called without a null check.
     */
    public void removeContractorConcern(String token, int cid, String groupId) {
        ApiManager.getInstance().removeContractorConcern(token, cid, groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                removeContractorConcernInterface.onError(e.toString());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                removeContractorConcernInterface.onNext(baseBean);
            }
        });
    }

    /**
     * Builds the merged contact screen list in two requests: external contacts for the given start
     * and count, then all department users. allUserList is created per call. With 2 contacts and 3
     * department users, the result is 7 entries: contact (flagged, out_contract header), contact,
     * uid "-1" placeholder, department user (flagged, department_book header), two more users,
     * then the uid "-2" placeholder.
     */
    public void getContactAllList(String token, int start, int count) {
        final List<UserBean> allUserList = new ArrayList<>();
        ApiManager.getInstance().getContactList(token, start, count)
                .flatMap(new Func1<ListUserBean, Observable<ListUserBean>>() {
                    @Override
                    public Observable<ListUserBean> call(ListUserBean listUserBean) {
                        // The contact response's status is not examined. Whatever list it carries
                        // is used, and a null list adds no contacts but still adds the "-1"
                        // placeholder.
                        List<UserBean> list = listUserBean.getList();
                        if (list != null && list.size() > 0) {
                            list.get(0).setFirst(true);
                            list.get(0).setHeaderName(KHBApplication.getApp().getString(R.string.out_contract));
                        }
                        if (list != null)
                            allUserList.addAll(list);
                        // The uid "-1" entry, labelled with add_contract, closes the contact
                        // section. The department section ends with uid "-2" instead, so the two
                        // placeholders can be told apart.
                        UserBean bean = new UserBean();
                        bean.setUid("-1");
                        bean.setNickname(KHBApplication.getApp().getString(R.string.add_contract));
                        allUserList.add(bean);
                        // The department request is chained after the contact section is complete,
                        // so contacts and their placeholder always come before department entries.
                        return ApiManager.getInstance().getDepartmentAllUser(token);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListUserBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of either request are printed and passed to the callback's
                        // onError.
                        e.printStackTrace();
                        getContactAllListInterface.onError(e.toString());
                    }

                    @Override
                    public void onNext(ListUserBean listUserBean) {
                        // A failed department response still delivers the list: the contact
                        // section plus the "-2" placeholder, with no department users. Only a
                        // thrown error reaches onError.
                        if (listUserBean.isSuccess()) {
                            List<UserBean> list = listUserBean.getList();
                            if (list != null && list.size() > 0) {
                                list.get(0).setFirst(true);
                                list.get(0).setHeaderName(KHBApplication.getApp().getString(R.string.department_book));
                            }
                            if (list != null)
                                allUserList.addAll(list);
                            UserBean bean = new UserBean();
                            bean.setUid("-2");
                            bean.setNickname(KHBApplication.getApp().getString(R.string.add_memeber));
                            allUserList.add(bean);
                            getContactAllListInterface.onNext(allUserList);
                        } else {
                            UserBean bean = new UserBean();
                            bean.setUid("-2");
                            bean.setNickname(KHBApplication.getApp().getString(R.string.add_memeber));
                            allUserList.add(bean);
                            getContactAllListInterface.onNext(allUserList);
                        }
                    }
                });
    }

    /**
     * Fetches one page of contacts and delivers its list as received. It uses the same callback as
     * getContactAllList, so the presenter gets both kinds of result through one interface. Unlike
     * that method, it adds no header flags or placeholders and does not check the status.
     */
    public void getContactList(String token, int start, int count) {
        final List<UserBean> allUserList = new ArrayList<>();
        ApiManager.getInstance().getContactList(token, start, count).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ListUserBean>() {

            @Override
            public void onCompleted() {
                if (getContactAllListInterface != null)
                    getContactAllListInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                if (getContactAllListInterface != null)
                    getContactAllListInterface.onError(e.toString());
            }

            @Override
            public void onNext(ListUserBean listUserBean) {
                if (getContactAllListInterface != null) {
                    List<UserBean> list = listUserBean.getList();
                    // addAll needs a non-null list. A response without one would throw inside
                    // onNext, and RxJava then routes that exception to onError.
                    allUserList.addAll(list);
                    getContactAllListInterface.onNext(allUserList);
                }
            }
        });
    }

    /**
     * Sends the delete request with the contact id, name, phone and remark, and forwards
     * completion, the error text or the raw response. The callback is called without a null check.
     */
    public void deleteContact(String token, String contactId, String name, String phone, String remark) {
        ApiManager.getInstance().deleteContact(token, contactId, name, phone, remark)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
                deleteContactInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                deleteContactInterface.onError(e.toString());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                deleteContactInterface.onNext(baseBean);
            }
        });
    }

    /**
     * Sends the add request with the same fields as deleteContact and forwards the outcome the
     * same way. The add-contact callback must be set.
     */
    public void addContact(String token, String contactId, String name, String phone, String remark) {
        ApiManager.getInstance().addContact(token, contactId, name, phone, remark).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
                addContactInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                addContactInterface.onError(e.toString());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                addContactInterface.onNext(baseBean);
            }
        });
    }

    /**
     * Adds the users in uids, with matching nicknames, to group gid through the API service,
     * passing a fixed 1 as the second argument. An "ok" status delivers the response. Any other
     * status is reported as an error carrying that status string.
     */
    public void addMember(String token, String gid, String uids, String nicknames) {
        ApiManager.getApiService().addMember(token, 1, gid, uids, nicknames).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mAddMemeberInterface != null)
                    mAddMemeberInterface.onError(e.toString());
                // The trace is printed after the callback, so logging still happens when no
                // callback is registered.
                e.printStackTrace();
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (mAddMemeberInterface != null) {
                    if ("ok".equals(baseBean.getStatus())) {
                        mAddMemeberInterface.onNext(baseBean);
                    } else {
                        mAddMemeberInterface.onError(baseBean.getStatus());
                    }
                }
            }
        });
    }

    /**
     * Registers an H323 address for contactId. Like addMember, it treats only an "ok" status as
     * success and turns any other status into an error carrying that status.
     */
    public void addH323Device(String token, final String contactId, final String h323Ip) {
        ApiManager.getApiService().addH323Device(token, contactId, h323Ip).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mAddH323DeviceInterface != null)
                    mAddH323DeviceInterface.onError(e.toString());
                e.printStackTrace();
            }

            @Override
            public void onNext(BaseBean bean) {
                if (mAddH323DeviceInterface != null) {
                    if ("ok".equals(bean.getStatus())) {
                        mAddH323DeviceInterface.onNext(bean);
                    } else {
                        mAddH323DeviceInterface.onError(bean.getStatus());
                    }
                }
            }
        });
    }

    /**
     * Fetches the H323 devices and, when the status is "ok", delivers the whole ListBean wrapper
     * rather than just its list. The caller unpacks the entries itself.
     */
    public void getH3232DeviceList(String token) {
        ApiManager.getApiService().getH323DeviceList(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ListBean<H323DeviceBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mGetH3232DeviceListInterface != null)
                    mGetH3232DeviceListInterface.onError(e.toString());
                e.printStackTrace();
            }

            @Override
            public void onNext(ListBean<H323DeviceBean> bean) {
                if (mGetH3232DeviceListInterface != null) {
                    if ("ok".equals(bean.getStatus())) {
                        mGetH3232DeviceListInterface.onNext(bean);
                    } else {
                        mGetH3232DeviceListInterface.onError(bean.getStatus());
                    }
                }
            }
        });
    }

    /**
     * Fetches the server-side local contact list and forwards the bean unchanged, without a status
     * check. Completion is not reported.
     */
    public void getLocalContact(String token) {
        ApiManager.getApiService().getLocalContact(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LocalContactListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mGetLocalContactInterface != null)
                    mGetLocalContactInterface.onError(e.toString());
                e.printStackTrace();
            }

            @Override
            public void onNext(LocalContactListBean bean) {
                if (mGetLocalContactInterface != null) {
                    mGetLocalContactInterface.onNext(bean);
                }
            }
        });
    }

    /**
     * Uploads contractorStr, the local contact data as one string built by the caller, and
     * forwards the raw response. Success is not judged here, so the callback must check the bean's
     * status.
     */
    public void updateLocalContact(String token, String contractorStr) {
        ApiManager.getApiService().updateLocalContact(token, contractorStr).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (mUpdateLocalContactInterface != null)
                    mUpdateLocalContactInterface.onError(e.toString());
                e.printStackTrace();
            }

            @Override
            public void onNext(BaseBean bean) {
                if (mUpdateLocalContactInterface != null) {
                    mUpdateLocalContactInterface.onNext(bean);
                }
            }
        });
    }

    /**
     * Plain variant of getDepartmentAllUser: it reports to the same callback but adds no header,
     * flag or placeholder. As there, the department and paging parameters are not sent. Only the
     * token selects the data.
     */
    public void getDepartmentUser(String token, final int did, final int tid, final int onlyUnderDepartment, int start, int count) {
        final List<UserBean> allUserList = new ArrayList<>();
        ApiManager.getInstance().getDepartmentAllUser(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ListUserBean>() {
            @Override
            public void onCompleted() {
                if (getDepartmentAllUserViewInterface != null)
                    getDepartmentAllUserViewInterface.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (getDepartmentAllUserViewInterface != null)
                    getDepartmentAllUserViewInterface.onError(e.toString());
            }

            @Override
            public void onNext(ListUserBean listUserBean) {
                // A non-success response produces no onNext, only the onCompleted that follows, so
                // the caller gets completion without a list.
                if (listUserBean.isSuccess()) {
                    List<UserBean> list = listUserBean.getList();
                    // A successful response must carry a non-null list. Otherwise addAll throws
                    // inside onNext and the error is routed to onError.
                    allUserList.addAll(list);
                    getDepartmentAllUserViewInterface.onNext(allUserList);
                }
            }
        });
    }

    /**
     * Fetches the organizational structure and forwards the bean as received, status included, for
     * the callback to judge. The callback is used without a null check.
     */
    public void getOrganizationalStructureList(String token) {
        ApiManager.getInstance().getOrganizationalStructureList(token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<OrganizationalStructureBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mGetOrganizationalStructureListInterface.onError(e.toString());
            }

            @Override
            public void onNext(OrganizationalStructureBean titleListBean) {
                mGetOrganizationalStructureListInterface.onNext(titleListBean);
            }
        });
    }

    /**
     * Requests the administrative assistant list with the fixed value "101" as the second
     * argument. Only a successful response's list is delivered.
     */
    public void getAdministrativeAssistantList(String token) {
        ApiManager.getInstance().getAdministrativeAssistantList(token, "101")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ListUserBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mGetAdministrativeAssistantListInterface.onError(e.toString());
            }

            @Override
            public void onNext(ListUserBean titleListBean) {
                // An unsuccessful response is dropped without any callback, since onCompleted is
                // empty as well. The callback hears only about successes and transport errors.
                if (titleListBean.isSuccess())
                mGetAdministrativeAssistantListInterface.onNext(titleListBean.getList());
            }
        });
    }
}
