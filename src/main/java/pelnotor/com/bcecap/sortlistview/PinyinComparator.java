/*
 * Sorts SortModel entries by sortLetters with plain String.compareTo, except that "#" goes after
 * every other value; e.g. comparing "B" with "#" returns -1.
 */
package pelnotor.com.bcecap.sortlistview;

import java.util.Comparator;

/**
 * 按首字母排序，"#" 排在最后
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        boolean other1 = "#".equals(o1.getSortLetters());
        boolean other2 = "#".equals(o2.getSortLetters());
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
