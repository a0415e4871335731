/*
 * Carries a list of PointBean values from the constructor to whoever reads getPointList.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class SurfaceViewToActEventBean {
    List<PointBean> pointList;

    public SurfaceViewToActEventBean(List<PointBean> pointList) {
        // Stores the given list reference without copying, so later changes to that list are
        // visible to readers of this object.
        this.pointList = pointList;
    }

    public List<PointBean> getPointList() {
        return pointList;
    }
}
