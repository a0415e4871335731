/*
 * Goes from the EPC search screen's brand button through brand, series and model in
 * SelectCarNewActivity. The intent that the model row starts must open SecSelectCarActivity with
 * the catalog, brand and group name of that model.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.sortlistview.SortModel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** brand → series → model opens the parts catalog of that model. */
public class SelectCarNewActivityTest extends AppCase {

    @Test
    public void brandSeriesAndModelOpenTheCatalog() throws Exception {
        shadowOf(logIn()).getNextStartedActivity();
        MainEpcFindActivity epc = open(MainEpcFindActivity.class, new Intent());
        click(epc, R.id.search_by_brand);
        SelectCarNewActivity select = open(SelectCarNewActivity.class, shadowOf(epc).getNextStartedActivity());
        ListView brands = (ListView) select.findViewById(R.id.selectcar_listview);
        waitUntil(() -> brands.getAdapter() != null);
        // Every row of the sorted brand list is checked, and the row whose SortModel name matches
        // is clicked with a fresh row view.
        for (int i = 0; i < brands.getAdapter().getCount(); i++) {
            if ("大众".equals(((SortModel) brands.getAdapter().getItem(i)).getName())) {
                brands.performItemClick(brands.getAdapter().getView(i, null, brands), i, i);
            }
        }
        // The matching brand row in selectcar_rv must also be tapped to load its series.
        tap(HistoryVinActivityTest.row((RecyclerView) select.findViewById(R.id.selectcar_rv), "大众"));
        RecyclerView series = (RecyclerView) select.findViewById(R.id.selectcar_rv_2);
        waitUntil(() -> series.getAdapter().getItemCount() > 0);
        View lavida = HistoryVinActivityTest.row(series, "朗逸");
        // Each series row holds its own nested selectcar_rv of models, and the model is tapped
        // there.
        tap(HistoryVinActivityTest.row((RecyclerView) lavida.findViewById(R.id.selectcar_rv), "朗逸 2013款"));

        Intent car = shadowOf(select).getNextStartedActivity();
        assertEquals(SecSelectCarActivity.class.getName(), car.getComponent().getClassName());
        // The catalog code passed on is the one SecSelectCarActivityTest opens its screen with.
        assertEquals("SVW-LAVIDA-2013", car.getStringExtra("catalog"));
        assertEquals("大众", car.getStringExtra("brand"));
        assertEquals("朗逸 2013款", car.getStringExtra("groupName"));
    }
}
