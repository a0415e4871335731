package pelnotor.com.bcecap.bean;

import java.util.List;

public class GroupDataBean {
    private List<GroupListBean> groupList;

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public static class GroupListBean {
        private String groupName;

        public String getGroupName() {
            return groupName;
        }
    }
}
