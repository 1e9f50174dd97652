/*
 * Drives the contact screens end to end against the test server reached through AppTest's server
 * field, and checks results both on screen and in the server's store. Each test logs in as
 * 13800000001 first. contactCount reads that user's rows in the store's contacts table (owner
 * 10001), which starts at one row, so an add moves it to 2 and a delete moves it back to 1. The
 * nested Contacts provider is registered under the contacts authority so the local-contact screen
 * reads rows the test inserted. Lists and store rows change only after the server answers, so most
 * checks are wrapped in waitUntil.
 */
package com.ralnoren.dkl.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnoren.dkl.AppTest;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.ui.book.activity.MyFriendsActivity;
import com.ralnoren.dkl.ui.conf.conf.manage.set.AddMemberActivity;
import com.ralnoren.dkl.ui.contact.common.AddCompanyUserActivity;
import com.ralnoren.dkl.ui.contact.common.AddContactActivity;
import com.ralnoren.dkl.ui.contact.common.SearchBarActivity;
import com.ralnoren.dkl.ui.contact.common.LocalContactListActivity;
import com.ralnoren.dkl.ui.contact.user.ContactUserListDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.ralnoren.dkl.ui.book.NewContactFragmentTest.row;

public class ContactTest extends AppTest {

    /**
     * Taps the search-by-mobile row, types into the input dialog it pops and confirms. The dialog
     * is returned so a caller can check that it stays open when the number is refused.
     */
    private Dialog enterPhone(AddContactActivity activity, String phone) {
        click(activity.findViewById(R.id.ll_search_mobile));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.widget_ipd_edit)).setText(phone);
        click(dialog.findViewById(R.id.widget_ipd_confirm));
        return dialog;
    }

    /**
     * Opened fresh on each call, so each copy loads the friend list as the store holds it at that
     * moment.
     */
    private MyFriendsActivity friends() {
        return open(MyFriendsActivity.class, new Intent().putExtra("type", "good_friend"));
    }

    /**
     * Counts rows in the contacts table owned by 10001. The tests expect 1 before any add, so 2
     * means exactly one contact was added.
     */
    private int contactCount() {
        return server.store().findAll("contacts", "owner", "10001").size();
    }

    @Test
    public void addedContactShowsInFriendsAndDeletedOneIsGone() {
        loginAs("13800000001");
        server.store().find("accounts", "mobile", "13800000004").put("company_name", "");
        enterPhone(open(AddContactActivity.class), "13800000004");
        // The add goes through the server, so the count is polled rather than read at once.
        waitUntil(() -> contactCount() == 2);
        MyFriendsActivity friends = friends();
        RecyclerView list = friends.findViewById(R.id.recycle_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Row order is not fixed, so the row whose title matches is chosen: if row 0 shows that
        // title the position is 0, otherwise 1. The other contact is the one expected to remain
        // after the delete.
        int position = ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString().equals("行政助理") ? 0 : 1;
        click(row(list, position));
        ContactUserListDetailsActivity details = open(ContactUserListDetailsActivity.class, startedBy(friends));
        click(details.findViewById(R.id.widget_header_right));
        // Header right opens an alert of actions, and its child at index 2 is the one that removes
        // the contact, as the count check below shows.
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.widget_alert_items)).getChildAt(2));
        waitUntil(details::isFinishing);
        assertEquals(1, contactCount());
        // A new friends screen is opened rather than reusing the first, so its list is loaded
        // after the delete.
        RecyclerView after = friends().findViewById(R.id.recycle_list);
        waitUntil(() -> after.getAdapter().getItemCount() == 1);
        assertEquals("韩梅梅", ((TextView) row(after, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void invalidPhoneIsRefused() {
        loginAs("13800000001");
        AddContactActivity activity = open(AddContactActivity.class);
        // Seven digits are too short for a mobile number. The screen shows a toast, keeps the
        // dialog showing and adds nothing, so the count stays 1.
        Dialog dialog = enterPhone(activity, "1380000");
        assertEquals(activity.getString(R.string.please_input_mobile_or_account), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(1, contactCount());
    }

    /** The owner adds a company member by hand: the account is made in the owner's company. */
    @Test
    public void ownerAddsCompanyMember() {
        loginAs("13800000001");
        AddCompanyUserActivity add = open(AddCompanyUserActivity.class);
        // This row starts AddMemberActivity, and startedBy(add) passes that intent to open so the
        // member form runs with the extras the company screen gave it.
        click(add.findViewById(R.id.ll_arm));
        AddMemberActivity member = open(AddMemberActivity.class, startedBy(add));
        ((EditText) member.findViewById(R.id.et_nickname)).setText("新人");
        ((EditText) member.findViewById(R.id.et_mobile)).setText("13911112222");
        ((EditText) member.findViewById(R.id.et_password)).setText("123456");
        // The header's right control submits the form, and the screen finishes once the server
        // accepts it. The new account's company_name is read from the store only after that.
        click(member.findViewById(R.id.widget_header_right));
        waitUntil(member::isFinishing);
        assertEquals("示例科技", server.store().find("accounts", "mobile", "13911112222").get("company_name"));
    }

    /** Search finds colleagues by name and joined groups by name. */
    @Test
    public void searchFindsContactsAndGroups() {
        loginAs("13800000001");
        SearchBarActivity search = open(SearchBarActivity.class, new Intent().putExtra("flag", "contact"));
        EditText key = search.findViewById(R.id.et_search);
        RecyclerView users = search.findViewById(R.id.rv_user);
        RecyclerView groups = search.findViewById(R.id.rv_group);
        // Each text change starts a new search whose results arrive later, hence the waits. A
        // one-character key matching one colleague's name gives one user row.
        key.setText("李");
        waitUntil(() -> users.getAdapter().getItemCount() == 1);
        assertEquals("李雷", ((TextView) row(users, 0).findViewById(R.id.tv_title)).getText().toString());
        key.setText("组");
        // The second key matches two group names and no user, so both lists are checked in one
        // condition.
        waitUntil(() -> groups.getAdapter().getItemCount() == 2 && users.getAdapter().getItemCount() == 0);
    }

    /** A tiny contacts provider: Phone rows inserted by the test, queried by the screen. */
    public static class Contacts extends ContentProvider {
        /**
         * Rows in insertion order; query returns all of them in that order.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The returned uri ends with the 1-based row count; for example, the second insert on
            // Phone.CONTENT_URI gives that uri plus /2.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is removed; delete and update both report 0 rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Goes through the app's resolver, which reaches the Contacts provider only after
     * setupContentProvider has registered it under ContactsContract.AUTHORITY.
     */
    private void insertPhone(String name, String number) {
        ContentValues values = new ContentValues();
        values.put(Phone.DISPLAY_NAME, name);
        values.put(Phone.NUMBER, number);
        app.getContentResolver().insert(Phone.CONTENT_URI, values);
    }

    /** The device's contacts are listed by name; tapping one (flag "self") adds it as a contact. */
    @Test
    public void phoneContactsListTheDeviceContacts() {
        loginAs("13800000001");
        // Must come before insertPhone, which needs a provider under this authority to accept the
        // rows.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        insertPhone("Wang", "138 0000 0002");
        insertPhone("Li", "139-1234-5678");
        // Granted before the screen opens, because the list is checked right after opening and the
        // read needs READ_CONTACTS.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        LocalContactListActivity activity = open(LocalContactListActivity.class, new Intent().putExtra("flag", "self"));
        ListView list = activity.findViewById(R.id.lv_contact);
        // Items are read with no wait, so the list fills while the screen opens.
        assertEquals(2, list.getAdapter().getCount());
        // The provider returns Wang then Li, yet Li comes first, so the screen sorts by name.
        // Numbers lose spaces and dashes (139-1234-5678 becomes 13912345678) and are joined to the
        // name by two spaces.
        assertEquals("Li  13912345678", list.getAdapter().getItem(0));
        assertEquals("Wang  13800000002", list.getAdapter().getItem(1));
        // Position 1 is Wang after sorting. With flag self, the tap adds that number as a contact,
        // raising the count from 1 to 2.
        list.performItemClick(null, 1, 1);
        waitUntil(() -> contactCount() == 2);
    }
}
