/*
 * Hosts LossListFragment in a bare FragmentActivity with enumName "All" and checks how its rows
 * react to taps. The store is expected to supply three sheets. Tapping the first row only shows a
 * toast and starts nothing, while tapping the second starts LossDetailConfirmActivity.
 */
package pelnotor.com.bcecap.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.LossDetailConfirmActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** loss sheets by status; a sheet still inquiring asks to wait, a confirmed one opens its confirmation. */
public class LossListFragmentTest extends AppCase {

    @Test
    public void rowsOpenByStatus() throws Exception {
        logIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LossListFragment fragment = new LossListFragment();
        Bundle args = new Bundle();
        args.putString("enumName", "All");
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously, so getView() on the next line is not
        // null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = ((PullToRefreshListView) fragment.getView().findViewById(R.id.ptrlv)).getRefreshableView();
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        while (shadowOf(host).getNextStartedActivity() != null) ;
        // Rows are taken by child index, which matches adapter position while the list sits at its
        // top.
        tap(list.getChildAt(0).findViewById(R.id.lay_item));
        assertEquals("请等待报价或定损员确认", toast());
        assertNull(shadowOf(host).getNextStartedActivity());
        tap(list.getChildAt(1).findViewById(R.id.lay_item));
        assertEquals(LossDetailConfirmActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
