/*
 * Bundles four values passed to the constructor. It has no accessors, so only code in this package
 * can read the package-private fields.
 */
package pelnotor.com.bcecap.bean;

public class XunjiaItem1Bean{
    String function ;
    String parts;
    String type;
    int IsNeedInvoice;

    public XunjiaItem1Bean(String function,String parts,String type,int IsNeedInvoice) {
        this.function=function;
        this.parts=parts;
        this.type=type;
        this.IsNeedInvoice=IsNeedInvoice;
    }
}
