/*
 * Checks the address book tab of the main screen: its list holds a header row and three users.
 * Tapping a user row starts the details screen with that user and the company flag. row lays the
 * list out at a fixed large size so that the requested position has a bound view holder.
 */
package com.ralnoren.dkl.ui.book;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnoren.dkl.AppTest;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.ui.MainActivity;
import com.ralnoren.dkl.ui.contact.user.ContactUserListDetailsActivity;

import org.junit.Test;

public class NewContactFragmentTest extends AppTest {

    public static View row(RecyclerView list, int position) {
        // Measuring exactly 1080 by 8000 pixels lets the list bind many rows. A position outside
        // the laid-out rows has no holder, and the call below then throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The tab shows the header and the company's three users; a user opens the details. */
    @Test
    public void tabListsCompanyUsersAndOpensOne() {
        loginAs("13800000001");
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.rb_book));
        RecyclerView list = main.findViewById(R.id.list_conf);
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        click(row(list, 2));
        Intent intent = startedBy(main);
        assertEquals(ContactUserListDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("13800000002", ((UserBean) intent.getSerializableExtra("userBean")).getMobile());
        assertEquals("company", intent.getStringExtra("flag"));
    }
}
