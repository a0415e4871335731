package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** a part ticked in the car's catalog is saved as a new parts list (BJD) that OfferNewActivity opens. */
public class SecSelectCarActivityTest extends AppCase {

    @Test
    public void tickedPartIsSavedAsAPartsList() throws Exception {
        shadowOf(logIn()).getNextStartedActivity();
        SecSelectCarActivity sec = open(SecSelectCarActivity.class, catalog());
        RecyclerView groups = (RecyclerView) sec.findViewById(R.id.right_rv);
        // The catalog groups come from the server, so the test waits until at least one has
        // arrived.
        waitUntil(() -> groups.getAdapter().getItemCount() > 0);
        View body = HistoryVinActivityTest.row(groups, "车身");
        // The part row sits in a nested list inside the group row, so it is found in that row's
        // own RecyclerView.
        tap(HistoryVinActivityTest.row((RecyclerView) body.findViewById(R.id.select_content_list), "前保险杠皮"));
        settle();
        click(sec, R.id.select_sure);
        waitUntil(() -> shadowOf(sec).peekNextStartedActivity() != null);
        Intent offer = shadowOf(sec).getNextStartedActivity();
        assertEquals(OfferNewActivity.class.getName(), offer.getComponent().getClassName());
        Map<String, Object> bjd = standIn.store().find("bjds", "tid", offer.getStringExtra("BJDID"));
        assertEquals("test", bjd.get("username"));
        assertEquals("18D807221GRU", ((List<Map<String, Object>>) bjd.get("parts")).get(0).get("oecode"));
    }

    @Test
    public void eachTabShowsWhatItsLabelNames() throws Exception {
        logIn();
        // Built through a controller so the case can destroy the screen itself at the end.
        ActivityController<SecSelectCarActivity> screen = Robolectric.buildActivity(SecSelectCarActivity.class, catalog()).setup();
        SecSelectCarActivity sec = screen.get();
        RecyclerView groups = (RecyclerView) sec.findViewById(R.id.right_rv);
        waitUntil(() -> groups.getAdapter().getItemCount() > 0);
        assertEquals("按名称", text(sec, R.id.sc_name));
        click(sec, R.id.sc_name);
        settle();
        // Each tab must show its own fragment and hide the other one.
        assertTrue(sec.nameFragment.getView().isShown());
        assertFalse(sec.picFragment.getView().isShown());
        assertEquals("按图片", text(sec, R.id.sc_pic));
        click(sec, R.id.sc_pic);
        settle();
        assertTrue(sec.picFragment.getView().isShown());
        assertFalse(sec.nameFragment.getView().isShown());
        // closed, so its fragments leave the event bus before the next case
        screen.pause().stop().destroy();
    }

    @Test
    public void nameTabReplacesTheCatalogAfterTheScreenIsRecreated() throws Exception {
        logIn();
        ActivityController<SecSelectCarActivity> screen = Robolectric.buildActivity(SecSelectCarActivity.class, catalog()).setup();
        RecyclerView groups = (RecyclerView) screen.get().findViewById(R.id.right_rv);
        waitUntil(() -> groups.getAdapter().getItemCount() > 0);
        // Recreating after the catalog has loaded checks that the fragments restored with the new
        // instance are still the ones the tabs switch.
        screen.recreate();
        settle();
        SecSelectCarActivity sec = screen.get();
        click(sec, R.id.sc_name);
        settle();
        assertFalse(sec.findViewById(R.id.right_rv).isShown());
        // Exactly two fragments means recreation restored the pair without adding a second copy.
        assertEquals(2, sec.getSupportFragmentManager().getFragments().size());
        screen.pause().stop().destroy();
    }

    private static Intent catalog() {
        return new Intent().putExtra("catalog", "SVW-LAVIDA-2013").putExtra("carInfo", "朗逸").putExtra("groupName", "朗逸 2013款").putExtra("brand", "大众");
    }
}
