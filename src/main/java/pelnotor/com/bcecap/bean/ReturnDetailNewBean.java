/*
 * Holds only nested types. The outer class and DataBean have no fields. ApprovalBean carries a
 * list of ProcessListBean steps, each with int and text status fields and a list of UserListBean
 * entries. ReturnGoodsDetailBean reuses ApprovalBean for its approval field.
 */
package pelnotor.com.bcecap.bean;

import java.io.Serializable;
import java.util.List;

public class ReturnDetailNewBean {
    public static class DataBean {
        public static class ApprovalBean {
            private List<ProcessListBean> processList;

            public List<ProcessListBean> getProcessList() {
                return processList;
            }

            /**
             * This class and UserListBean are both Serializable, so a step can be serialized with
             * its users as long as the userList object is itself a serializable List. ApprovalBean
             * is not Serializable, so a whole approval cannot be serialized and attempting it
             * throws NotSerializableException.
             */
            public static class ProcessListBean implements Serializable {
                private int createTime;
                private int processCode;
                private String processName;
                private int status;
                private String statusName;
                private List<UserListBean> userList;

                public int getCreateTime() {
                    return createTime;
                }

                public int getProcessCode() {
                    return processCode;
                }

                public String getProcessName() {
                    return processName;
                }

                public int getStatus() {
                    return status;
                }

                public String getStatusName() {
                    return statusName;
                }

                public List<UserListBean> getUserList() {
                    return userList;
                }

                public static class UserListBean implements Serializable {
                    private String userTypeName;
                    private String zbUserName;

                    public String getUserTypeName() {
                        return userTypeName;
                    }

                    public String getZbUserName() {
                        return zbUserName;
                    }
                }
            }
        }
    }
}
