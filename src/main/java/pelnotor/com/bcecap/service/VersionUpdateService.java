/*
 * Parses the fetched response with GsonUtil into VersionBean and compares the first entry's
 * version string with the installed version name. A difference shows the library's update dialog
 * with the download link; any other outcome, including a failed parse or empty data, stops the
 * service.
 */
package pelnotor.com.bcecap.service;

import pelnotor.com.bcecap.bean.VersionBean;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.GsonUtil;

import com.allenliu.versionchecklib.core.AVersionService;

import java.util.List;

/**
 * 版本检测：库请求 VersionParams 中的地址，把服务器的回答交给 onResponses；
 * 服务器版本与本机不同则弹出更新（VersionActivity），否则结束服务
 */
public class VersionUpdateService extends AVersionService {

    @Override
    public void onResponses(AVersionService service, String response) {
        VersionBean bean = GsonUtil.parseJson(response, VersionBean.class);
        if (bean != null && bean.isSuccess()) {
            List<VersionBean.DataBean> data = bean.getData();
            if (data != null && data.size() != 0) {
                String versions = data.get(0).getVersions();
                String downloadlink = data.get(0).getDownloadlink();
                // Plain string inequality, so any differing version, older or newer, triggers the
                // dialog; e.g. "1.2" against an installed "1.3" still prompts.
                if (versions != null && !versions.equals(AppUtils.getVersionName(this))) {
                    service.showVersionDialog(downloadlink, "检测到新版本", "最新版本：" + versions);
                    return;
                }
            }
        }
        stopSelf();
    }
}
