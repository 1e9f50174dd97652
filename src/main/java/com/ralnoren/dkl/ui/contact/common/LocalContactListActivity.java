/*
 * Lists the phone's contacts that have a number and lets the user act on them according to the
 * "flag" extra. onCreate builds the header, the list and its adapter first, then loads at once if
 * READ_CONTACTS is already granted, or else asks for it and loads in onRequestPermissionsResult.
 * loadContacts fills contacts and rows in the same sorted order, so a list position indexes both.
 * In sms mode sendSms reads the ticked positions; otherwise a tap goes to onContactClick. Results
 * of the add-contact request come back through the AddContactView callbacks at the end.
 */
package com.ralnoren.dkl.ui.contact.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.contact.LocalContactBean;
import com.ralnoren.dkl.presenter.ContactPresenter;
import com.ralnoren.dkl.ui.conf.conf.manage.set.AddMemberActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.CommonUtils;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.contact.AddContactView;
import com.ralnoren.dkl.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The device's contacts with a phone number. "flag" sms: tick several and send them the "sms"
 * text; self: a tap adds the number as a contact; company: a tap opens the add-member form with
 * the name and number filled in.
 */
public class LocalContactListActivity extends BaseActivity implements AddContactView {
    /**
     * Request code that onRequestPermissionsResult matches, so answers to other permission
     * requests are ignored.
     */
    private static final int REQUEST_READ_CONTACTS = 101;
    /**
     * Parallel to rows: row i shows contacts.get(i), and both the tap handler and sendSms look up
     * contacts by list position, so the two lists must be rebuilt together.
     */
    private final List<LocalContactBean> contacts = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    /**
     * Wraps rows itself, so loadContacts only changes rows and then notifies the adapter.
     */
    private ArrayAdapter<String> adapter;
    private ListView listView;
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list);
        // May be null; null is neither "sms" nor "company", so a tap then takes the add-contact
        // branch of onContactClick.
        flag = getIntent().getStringExtra("flag");
        boolean isSms = "sms".equals(flag);
        HeaderView headerView = findViewById(R.id.header_view);
        headerView.setHeader(getString(R.string.mobile_contact))
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        sendSms();
                    }
                });
        listView = findViewById(R.id.lv_contact);
        // The multiple-choice layout gives each row a check mark; the plain layout only shows the
        // text.
        adapter = new ArrayAdapter<>(mContext, isSms ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        if (isSms) {
            // The right-hand "send" text is set only in sms mode.
            headerView.setRightText(getString(R.string.book_send));
            // Makes the list remember ticked positions, which sendSms reads from
            // getCheckedItemPositions.
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        } else {
            // Registered only outside sms mode, so in sms mode a tap just toggles the row's check
            // mark.
            listView.setOnItemClickListener((parent, view, position, id) -> onContactClick(contacts.get(position)));
        }
        // If the permission is refused, loadContacts never runs and the list stays empty.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_READ_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is cancelled; only index 0 is checked because
        // a single permission was requested.
        if (requestCode == REQUEST_READ_CONTACTS && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        }
    }

    /**
     * Queries the phone-number rows, not people, so a contact with two numbers appears twice.
     */
    private void loadContacts() {
        contacts.clear();
        // The projection fixes column 0 as the display name and column 1 as the number; with no
        // selection or sort order every phone row is returned, and the sorting happens below.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                LocalContactBean bean = new LocalContactBean();
                bean.setNickname(cursor.getString(0));
                // A null number becomes ""; otherwise everything except digits and '+' is removed,
                // e.g. "+1 (555) 010-2000" becomes "+15550102000".
                bean.setMobile(cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("[^0-9+]", ""));
                contacts.add(bean);
            }
            // A null cursor skips the loop, leaving contacts empty.
            cursor.close();
        }
        // Sorts by LocalContactBean's own compareTo, before rows is built, so rows and contacts
        // share one order.
        Collections.sort(contacts);
        rows.clear();
        for (LocalContactBean bean : contacts) {
            // Name and number are separated by two spaces; a null name prints as "null".
            rows.add(bean.getNickname() + "  " + bean.getMobile());
        }
        adapter.notifyDataSetChanged();
    }

    private void onContactClick(LocalContactBean bean) {
        if ("company".equals(flag)) {
            Intent intent = new Intent(mContext, AddMemberActivity.class);
            intent.putExtra("nickname", bean.getNickname());
            intent.putExtra("mobile", bean.getMobile());
            startActivity(intent);
        } else {
            // A new presenter per tap; its reply arrives in onAddContactSuccess or onError.
            new ContactPresenter(this).addContact(SpUtils.getToken(mContext), "1", bean.getMobile(), "", "");
        }
    }

    /**
     * Joins the ticked numbers with ';' into one recipient string, e.g. ticks at positions 0 and 2
     * with numbers "123" and "456" give "123;456", and passes it with the "sms" extra as the body.
     */
    private void sendSms() {
        StringBuilder to = new StringBuilder();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < contacts.size(); i++) {
            // Positions never touched read as false, as do rows that were ticked and unticked
            // again.
            if (checked.get(i)) {
                // The separator is added only before the second and later numbers.
                to.append(to.length() == 0 ? "" : ";").append(contacts.get(i).getMobile());
            }
        }
        // With nothing ticked, no message is sent.
        if (to.length() > 0) {
            CommonUtils.sendSms(mContext, to.toString(), getIntent().getStringExtra("sms"));
        }
    }

    @Override
    public void onAddContactSuccess(String msg) {
        // The server's msg is not shown; a fixed success text is.
        ToastUtils.showShort(mContext, getString(R.string.add_contract_success));
    }

    @Override
    public void onError(String error) {
        ToastUtils.showErrorStatus(mContext, error);
    }
}
