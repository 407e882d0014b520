/*
 * Taps the third row of the message centre, then checks that the mall-message fragment in the
 * message manager lists two rows. No backend is started here, and the row click uses a view taken
 * from the list's own adapter.
 */
package com.renrerix.dafan.mall.order;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.StartTest;
import com.renrerix.dafan.activity.MessageCenterActivity;
import com.renrerix.dafan.activity.MessageManagerActivity;
import com.renrerix.dafan.mall.message.MallMeaasgeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message centre's rows open the mall messages, which list their rows. */
@RunWith(RobolectricTestRunner.class)
public class MallMessagesTest {

    @Test
    public void mallMessagesListTheirRows() {
        MessageCenterActivity center = StartTest.openTile(StartTest.home(), "消息中心");
        ListView rows = (ListView) center.findViewById(R.id.message_tips);
        // The view comes from the adapter at position 2, and that same 2 is passed as both the
        // position and the id.
        rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, 2);
        MessageManagerActivity manager = Screens.next();
        Screens.idle();
        // idle runs first so the manager has attached its fragment before the container is looked
        // up.
        MallMeaasgeFragment messages = (MallMeaasgeFragment) manager.getFragmentManager()
                .findFragmentById(R.id.fragment_message_container);
        assertEquals(2, ((ListView) messages.getView()).getAdapter().getCount());
    }
}
