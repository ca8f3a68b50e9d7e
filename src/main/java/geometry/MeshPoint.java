package geometry;

/**
 * A point of the mesh; coordinates holds x and y.
 */
public final class MeshPoint {
    public final double[] coordinates;

    public MeshPoint(double[] coordinates) {
        this.coordinates = coordinates;
    }
}
