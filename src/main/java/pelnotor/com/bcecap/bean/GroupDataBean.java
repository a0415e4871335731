package pelnotor.com.bcecap.bean;

import java.util.List;

public class GroupDataBean {
    // the caller wraps the server's answer {errcode, errmsg, data} as {"groupList": answer}
    private Answer groupList;

    public List<GroupListBean> getGroupList() {
        return groupList.data;
    }

    static class Answer {
        private List<GroupListBean> data;
    }

    public static class GroupListBean {
        private String groupName;

        public String getGroupName() {
            return groupName;
        }
    }
}
