/*
 * Holds two strings and an int count fixed by the constructor; the fields are package-private and
 * have no accessors.
 */
package pelnotor.com.bcecap.bean;

public class InsuranceXjItemBean {
    String asklist_tid;
    String choose_type;
    int parts_count;

    public InsuranceXjItemBean(String asklist_tid, String choose_type, int parts_count) {
        this.asklist_tid = asklist_tid;
        this.choose_type = choose_type;
        this.parts_count = parts_count;
    }
}
