/*
 * Decides whether a point lies inside a polygon given as an ordered list of vertices, by counting
 * the edges crossed by a horizontal ray running from the point to the right.
 */
package pelnotor.com.bcecap.widget;

import pelnotor.com.bcecap.bean.PointBean;

import java.util.List;

/**
 * 点与多边形的空间关系
 */
public class SpatialRelationUtil {

    /**
     * 点是否在多边形内（射线法）
     */
    public static boolean isPolygonContainsPoint(List<PointBean> mPoints, PointBean point) {
        int nCross = 0;
        for (int i = 0; i < mPoints.size(); i++) {
            PointBean p1 = mPoints.get(i);
            // The modulo joins the last vertex back to the first to close the polygon. An empty
            // list skips the loop and returns false.
            PointBean p2 = mPoints.get((i + 1) % mPoints.size());
            // p1p2 是水平线段，不与水平射线相交
            if (p1.getY() == p2.getY()) {
                continue;
            }
            // 交点在 p1p2 延长线上
            if (point.getY() < Math.min(p1.getY(), p2.getY()) || point.getY() >= Math.max(p1.getY(), p2.getY())) {
                // Edges whose y range excludes the point are skipped. The range includes its lower
                // end and excludes its upper end, so a vertex shared by two edges is counted only
                // once.
                continue;
            }
            // 交点的 x 坐标
            double x = (double) (point.getY() - p1.getY()) * (p2.getX() - p1.getX()) / (p2.getY() - p1.getY()) + p1.getX();
            // Take the square (0,0),(2,0),(2,2),(0,2) and the point (1,1). The right edge meets
            // the ray at x 2, which is greater than 1, so it counts. The left edge meets it at x
            // 0, which does not. The two horizontal edges are skipped. nCross is 1, which is odd,
            // so the point is inside.
            if (x > point.getX()) {
                nCross++;
            }
        }
        // 单边交点为奇数，点在多边形内
        return nCross % 2 == 1;
    }
}
