package geometry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Delaunay triangulation built by adding one point at a time (Bowyer-Watson). It starts from a
 * triangle that must enclose every point added later; the triangles touching its corners stay in
 * the result.
 */
public final class Triangulator implements Iterable<Triangulation> {
    private final ArrayList<Triangulation> triangles = new ArrayList<>();

    public Triangulator(Triangulation initialTriangle) {
        triangles.add(initialTriangle);
    }

    /**
     * Removes every triangle whose circumcircle holds the point and fills the hole with
     * triangles from the point to the hole's edges. A point equal to a corner already present is
     * ignored.
     */
    public final void addPoint(MeshPoint point) {
        ArrayList<Triangulation> removed = new ArrayList<>();
        for (Triangulation triangle : triangles) {
            for (MeshPoint corner : triangle) {
                if (corner.coordinates[0] == point.coordinates[0] && corner.coordinates[1] == point.coordinates[1]) {
                    return;
                }
            }
            if (triangle.circumcircleContains(point)) {
                removed.add(triangle);
            }
        }
        // An edge of the hole belongs to exactly one removed triangle.
        ArrayList<MeshPoint[]> edges = new ArrayList<>();
        for (Triangulation triangle : removed) {
            for (int i = 0; i < 3; i++) {
                MeshPoint from = triangle.get(i);
                MeshPoint to = triangle.get((i + 1) % 3);
                boolean shared = false;
                for (Triangulation other : removed) {
                    if (other != triangle && other.contains(from) && other.contains(to)) {
                        shared = true;
                        break;
                    }
                }
                if (!shared) {
                    edges.add(new MeshPoint[]{from, to});
                }
            }
        }
        triangles.removeAll(removed);
        for (MeshPoint[] edge : edges) {
            triangles.add(new Triangulation(Arrays.asList(edge[0], edge[1], point)));
        }
    }

    @Override
    public final Iterator<Triangulation> iterator() {
        return triangles.iterator();
    }
}
