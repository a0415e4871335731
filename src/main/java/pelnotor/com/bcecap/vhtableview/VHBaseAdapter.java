/*
 * Contract a table view uses to get its row and column counts, items, and its cell, row-title,
 * column-title and footer views, and to report a tap on a content row.
 */
package pelnotor.com.bcecap.vhtableview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public interface VHBaseAdapter {
	    int getContentColumn();

	    int getContentRows();

	    Object getItem(int position);

	    void OnClickContentRowItem(int position, View view);

	    View getTableRowTitlrView(final int position, View convertView);

	    View getTableCellView(final int row, final int column,
	                          final View convertView, final ViewGroup parent);

	    View getTitleView(final int column, final ViewGroup parent);

	    View getFooterView(ListView listView);

}
