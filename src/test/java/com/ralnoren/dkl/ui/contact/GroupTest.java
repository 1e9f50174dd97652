/*
 * Walks the group screens as user 13800000001, whose uid 10001 the store checks look for, and
 * checks each change in the store's groups table. The flows covered are joining from my groups,
 * renaming, quitting, adding a member and handing over the manager role. The details helper opens
 * one of the user's two groups on my groups by name and returns its screen once the member grid
 * has loaded. The screens fetch from the test server, so list sizes are waited for rather than
 * read at once.
 */
package com.ralnoren.dkl.ui.contact;

import static com.ralnoren.dkl.ui.book.NewContactFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.ralnoren.dkl.AppTest;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.ui.book.activity.MyGroupActivity;
import com.ralnoren.dkl.ui.contact.common.ChooseContactActivity;
import com.ralnoren.dkl.ui.contact.group.ChangeManagerActivity;
import com.ralnoren.dkl.ui.contact.group.GroupDetailsActivity;
import com.ralnoren.dkl.ui.contact.group.JoinGroupActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class GroupTest extends AppTest {

    /**
     * Title of a row in a group list, read from its tv_name view.
     */
    private String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_name)).getText().toString();
    }

    /** Row 0 of my groups opens the join screen; the joined group then shows in my groups. */
    @Test
    public void joinedGroupShowsInMyGroups() {
        loginAs("13800000001");
        MyGroupActivity groups = open(MyGroupActivity.class);
        RecyclerView list = groups.findViewById(R.id.recycle_list);
        // Three rows for this user: row 0 opens the join screen, and rows 1 and 2 are the user's
        // two groups.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        click(row(list, 0));
        JoinGroupActivity join = open(JoinGroupActivity.class, startedBy(groups));
        RecyclerView available = join.findViewById(R.id.rv_join_conf);
        // One group is open to join; tapping it joins and finishes the join screen.
        waitUntil(() -> available.getAdapter().getItemCount() == 1);
        click(row(available, 0));
        waitUntil(join::isFinishing);
        // A fresh my-groups screen loads after the join. The new group is appended, so it sits
        // last, at index 3 of 4.
        RecyclerView after = open(MyGroupActivity.class).findViewById(R.id.recycle_list);
        waitUntil(() -> after.getAdapter().getItemCount() == 4);
        assertEquals("星河交流群", name(after, 3));
    }

    private GroupDetailsActivity details(String groupName) {
        MyGroupActivity groups = open(MyGroupActivity.class);
        RecyclerView list = groups.findViewById(R.id.recycle_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Rows 1 and 2 hold the two groups in no fixed order. If row 1 has the name it is used,
        // otherwise row 2, so a name found in neither row still opens row 2.
        int position = name(list, 1).equals(groupName) ? 1 : 2;
        click(row(list, position));
        Intent intent = startedBy(groups);
        GroupDetailsActivity details = open(GroupDetailsActivity.class, intent);
        RecyclerView members = details.findViewById(R.id.list_user);
        // At least three cells means the member grid has loaded; the exact count differs by group.
        waitUntil(() -> members.getAdapter().getItemCount() >= 3);
        return details;
    }

    /** The manager renames the group; a member leaves another group. */
    @Test
    @SuppressWarnings("unchecked")
    public void renameAndQuitGroup() {
        loginAs("13800000001");
        GroupDetailsActivity own = details("项目讨论组");
        // The field is editable only for the manager. In the last test it stops being focusable
        // once the role is handed over.
        EditText name = own.findViewById(R.id.et_group_name);
        name.requestFocus();
        name.setText("新名字");
        // Header right saves the name, and the screen finishes after the server answers. Group
        // 30001 in the store is this group.
        click(own.findViewById(R.id.widget_header_right));
        waitUntil(own::isFinishing);
        assertEquals("新名字", server.store().find("groups", "gid", "30001").get("name"));

        GroupDetailsActivity other = details("兴趣小组");
        assertEquals(3, ((RecyclerView) other.findViewById(R.id.list_user)).getAdapter().getItemCount());
        // For a plain member, this control and the alert's first item quit the group. For the
        // manager, the same two steps open ChangeManagerActivity instead, as the last test shows.
        click(other.findViewById(R.id.ni_delete_conf));
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.widget_alert_items)).getChildAt(0));
        waitUntil(other::isFinishing);
        Map<String, Object> group = server.store().find("groups", "gid", "30002");
        // The members list is read from the store map with an unchecked cast. 10001 no longer
        // being in it shows the quit reached the server.
        assertFalse(((List<Object>) group.get("members")).contains("10001"));
    }

    /** The manager's "+" cell picks a contact who is not in the group yet and adds them. */
    @Test
    @SuppressWarnings("unchecked")
    public void managerAddsMember() {
        loginAs("13800000001");
        GroupDetailsActivity details = details("项目讨论组");
        RecyclerView members = details.findViewById(R.id.list_user);
        // Four cells while the group has two members; the cell at index 2 is the plus cell.
        assertEquals(4, members.getAdapter().getItemCount());
        click(row(members, 2));
        ChooseContactActivity choose = open(ChooseContactActivity.class, startedBy(details));
        ListView list = choose.findViewById(R.id.lv_contact);
        // Only contacts outside the group are offered, two here.
        waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("韩梅梅", list.getAdapter().getItem(0));
        // Picks are made by checking list items, and the header's right control confirms them.
        list.setItemChecked(0, true);
        click(choose.findViewById(R.id.widget_header_right));
        waitUntil(choose::isFinishing);
        // Two members before, one picked, three after.
        assertEquals(3, ((List<Object>) server.store().find("groups", "gid", "30001").get("members")).size());
    }

    /** The manager hands the role to a member and stays a member; a second pick by them is refused. */
    @Test
    @SuppressWarnings("unchecked")
    public void managerHandsTheRoleOver() {
        loginAs("13800000001");
        GroupDetailsActivity details = details("项目讨论组");
        // For the manager, the quit action does not leave at once. It starts ChangeManagerActivity
        // to pick a successor.
        click(details.findViewById(R.id.ni_delete_conf));
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.widget_alert_items)).getChildAt(0));
        Intent intent = startedBy(details);
        ChangeManagerActivity change = open(ChangeManagerActivity.class, intent);
        // Picking the first listed member makes 10002 the owner, while 10001 stays in members.
        shadowOf((ListView) change.findViewById(R.id.lv_contact)).performItemClick(0);
        waitUntil(change::isFinishing);
        Map<String, Object> group = server.store().find("groups", "gid", "30001");
        assertEquals("10002", group.get("owner"));
        assertTrue(((List<Object>) group.get("members")).contains("10001"));
        // back on the group's screen, the former manager can no longer rename it
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(details);
        waitUntil(() -> !details.findViewById(R.id.et_group_name).isFocusable());

        // Reuses the same intent for a second pick by the former manager. The server refuses with
        // permission denied, the owner stays 10002 and the screen stays open.
        ChangeManagerActivity again = open(ChangeManagerActivity.class, intent);
        shadowOf((ListView) again.findViewById(R.id.lv_contact)).performItemClick(0);
        waitUntil(() -> app.getString(R.string.status_error_permission_denied).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10002", group.get("owner"));
        assertFalse(again.isFinishing());
    }
}
