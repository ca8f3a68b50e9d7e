package geometry;

import java.util.ArrayList;
import java.util.Collection;

/**
 * One triangle of a Delaunay triangulation: its three corners.
 */
public final class Triangulation extends ArrayList<MeshPoint> {

    public Triangulation(Collection<MeshPoint> corners) {
        super(corners);
    }

    /**
     * True when point lies strictly inside the circle through the three corners. The corners may
     * be in either turning order.
     */
    public final boolean circumcircleContains(MeshPoint point) {
        double px = point.coordinates[0];
        double py = point.coordinates[1];
        double ax = get(0).coordinates[0] - px;
        double ay = get(0).coordinates[1] - py;
        double bx = get(1).coordinates[0] - px;
        double by = get(1).coordinates[1] - py;
        double cx = get(2).coordinates[0] - px;
        double cy = get(2).coordinates[1] - py;
        double det = (ax * ax + ay * ay) * (bx * cy - cx * by)
                - (bx * bx + by * by) * (ax * cy - cx * ay)
                + (cx * cx + cy * cy) * (ax * by - bx * ay);
        // The sign of the determinant flips with the turning order of the corners.
        double orientation = (get(1).coordinates[0] - get(0).coordinates[0]) * (get(2).coordinates[1] - get(0).coordinates[1])
                - (get(1).coordinates[1] - get(0).coordinates[1]) * (get(2).coordinates[0] - get(0).coordinates[0]);
        return orientation > 0 ? det > 0 : det < 0;
    }
}
