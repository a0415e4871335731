package pelnotor.com.bcecap.bean;

/**
 * 定损单列表；GujiaListActivity 解析成本类后按 DingSunNewBean 取用，结构相同
 */
public class DingSunListBean extends DingSunNewBean {
}
