package pelnotor.com.bcecap.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.HomeActivity;
import pelnotor.com.bcecap.activity.OrderActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J23: the cart tab, its totals, quantity change, delete and checkout. */
public class ShopFragmentTest extends AppCase {

    public static List<View> all(View v, int id) {
        List<View> out = new ArrayList<>();
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i), id));
        return out;
    }

    public static List<View> all(Activity a, int id) {
        return all(a.getWindow().getDecorView(), id);
    }

    public static String text(Activity a, int id) {
        List<View> v = all(a, id);
        return v.isEmpty() ? null : ((TextView) v.get(0)).getText().toString();
    }

    public static void yes() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog) {
                ((AlertDialog) shown.get(i)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                return;
            }
        }
    }

    private HomeActivity cart(final int lines) throws Exception {
        logIn();
        final HomeActivity home = open(HomeActivity.class, new Intent());
        click(home, R.id.main_shop);
        waitUntil(() -> all(home.getWindow().getDecorView(), R.id.shop_item_select).size() == lines);
        return home;
    }

    private static String total(Activity a) {
        return ((TextView) a.findViewById(R.id.shop_price)).getText().toString();
    }

    @Test
    public void tickRaiseQuantityAndCheckOut() throws Exception {
        final HomeActivity home = cart(1);
        View root = home.getWindow().getDecorView();
        all(root, R.id.shop_item_select).get(0).performClick();
        settle();
        assertEquals("90.00", total(home));
        all(root, R.id.shop_item_jia).get(0).performClick();
        waitUntil(() -> "135.00".equals(total(home)));
        assertEquals(3L, ((Number) standIn.store().find("cart", "tid", 1).get("count")).longValue());
        click(home, R.id.shop_sure);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("tid"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void totalsFollowTickedLinesWithWoodFeeAndDeleteRemovesThem() throws Exception {
        Map<String, Object> line = new java.util.HashMap<>(standIn.store().find("cart", "tid", 1));
        line.put("tid", 2);
        line.put("cartype", "思域 1.5T");
        line.put("count", 2);
        line.put("price", 100);
        line.put("woodenFrameFee", 10);
        standIn.store().insert("cart", "tid", line);
        final HomeActivity home = cart(2);
        click(home, R.id.shop_all_bg);
        assertEquals("310.00", total(home));
        all(home, R.id.shop_select_car).get(0).performClick();
        settle();
        assertEquals("220.00", total(home));
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopFragment) {
                f.getView().findViewById(R.id.main_right).performClick();
            }
        }
        click(home, R.id.shop_sure);
        yes();
        waitUntil(() -> all(home, R.id.shop_item_select).size() == 1);
        assertEquals(1, standIn.store().list("cart").size());
        assertEquals("0.00", total(home));
    }
}
