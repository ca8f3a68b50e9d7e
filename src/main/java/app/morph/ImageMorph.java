/*
 * Keeps one face image with its landmark shape and turns them into a triangle mesh whose vertices
 * can be shifted toward another morph's landmarks. loadFromResource draws the image onto a 640x800
 * canvas, rescales originalPoints to match, resets currentPoints and calls buildMesh. buildMesh
 * fills vertices and records in vertexGroups which vertex slots sit on each landmark. The two
 * vertex methods read both to build a moved copy and return null until a mesh exists.
 */
package app.morph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

import app.animals.FaceIndexTable;
import app.image.BitmapLoader;

import geometry.MeshPoint;
import geometry.Triangulation;
import geometry.Triangulator;

import face.shape.FaceShape;

import java.util.ArrayList;
import java.util.Arrays;

public final class ImageMorph {
    /**
     * Positions in the vertex list, counted in points rather than floats, that coincide with one
     * shape point; a point shared by several triangles is listed once per triangle.
     */
    public static final class VertexGroup {
        public ArrayList<Integer> indices = new ArrayList<>();
    }

    public Bitmap bitmap = null;
    public FaceShape originalPoints = null;
    public FaceShape currentPoints = null;
    public int height = 0;
    public String name = null;
    /**
     * Flat x,y pairs, so vertex k sits at [2k] and [2k+1]; null until buildMesh runs and again
     * after release.
     */
    public float[] vertices = null;        // vertices of result mesh
    public int width = 0;
    /**
     * One group per point of originalPoints, in the same order.
     */
    public ArrayList<VertexGroup> vertexGroups = new ArrayList<>();

    /**
     * Keeps both shapes; with bitmap null, a later loadFromResource rebuilds the image and mesh,
     * and until then the vertex methods return null.
     */
    public final void release() {
        vertices = null;
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = null;
        }
        for (int i = 0; i < vertexGroups.size(); i++)
            vertexGroups.get(i).indices.clear();
        vertexGroups.clear();
    }

    /**
     * Moves each landmark's vertices by the gap between imageMorph's original point and this one,
     * times ratio, truncated toward zero: target x 120, own x 100, ratio 0.33 gives 6.6, so dx is
     * 6. vertexGroups needs an entry for every point of imageMorph's shape.
     */
    public final float[] translateVertices(ImageMorph imageMorph, double ratio) {
        FaceShape faceShape = imageMorph.originalPoints;
        if (vertices == null || originalPoints == null) {
            return null;
        }
        // A copy, so vertices stays the undeformed mesh for later calls.
        float[] moved = vertices.clone();
        if (ratio == 0.0)
            return moved;        // 0.0 ratio

        int i;
        PointF p1, p2;
        int dx, dy;
        VertexGroup group;

        for (i = 0; i < faceShape.points.size(); i++) {
            // shape points are addressed from 1
            p1 = faceShape.pointAt(i + 1);
            p2 = originalPoints.pointAt(i + 1);
            dx = (int) ((p1.x - p2.x) * ratio);
            dy = (int) ((p1.y - p2.y) * ratio);        // offset scaled by ratio, truncated to int

            group = vertexGroups.get(i);
            for (int j = 0; j < group.indices.size(); j++) {
                int k = group.indices.get(j);
                moved[(k * 2) + 0] += dx;    // add to actual value in vertices array
                moved[(k * 2) + 1] += dy;
            }
        }

        return moved;
    }

    /**
     * Like translateVertices, but target points go through matrix first and offsets stay float: a
     * scale-by-2 matrix maps (50, 40) to (100, 80), and against an own point (90, 80) at ratio 0.5
     * the group moves by (5, 0).
     */
    public final float[] transformVertices(ImageMorph imageMorph, Matrix matrix, double ratio) {
        if (vertices == null || originalPoints == null) {
            return null;
        }
        FaceShape faceShape = imageMorph.originalPoints;

        float[] moved = vertices.clone();
        float[] mappedPoints = new float[faceShape.points.size() * 2];
        for (int i = 0; i < faceShape.points.size(); i++) {
            PointF ptf = faceShape.points.get(i);
            mappedPoints[(i * 2) + 0] = ptf.x;
            mappedPoints[(i * 2) + 1] = ptf.y;
        }
        matrix.mapPoints(mappedPoints);

        for (int i = 0; i < faceShape.points.size(); i++) {
            PointF ptf = originalPoints.pointAt(i + 1);
            float fx = (float) ((mappedPoints[(i * 2) + 0] - ptf.x) * ratio);
            float fy = (float) ((mappedPoints[(i * 2) + 1] - ptf.y) * ratio);
            VertexGroup group = vertexGroups.get(i);
            for (int j = 0; j < group.indices.size(); j++) {
                int k = group.indices.get(j);
                moved[(k * 2) + 0] += fx;
                moved[(k * 2) + 1] += fy;
            }
        }

        return moved;
    }

    /**
     * Each shape gets its own FaceShape object; width and height give the space its points are in.
     */
    public ImageMorph(FaceShape faceShape, String name, int width, int height) {
        originalPoints = new FaceShape(faceShape);
        currentPoints = new FaceShape(faceShape);
        bitmap = null;
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public ImageMorph(FaceShape faceShape, int width, int height) {
        originalPoints = new FaceShape(faceShape);
        currentPoints = new FaceShape(faceShape);
        bitmap = null;
        name = null;
        this.width = width;
        this.height = height;
    }

    /**
     * Acts only without a live bitmap. The image is drawn at the top-left of a transparent 640x800
     * canvas, so larger images are cut off and smaller ones leave a margin.
     */
    public final void loadFromResource(Context context, int resourceId) {
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapLoader.scaleBitmap(BitmapFactory.decodeResource(context.getResources(), resourceId), 800);

            Bitmap scaledBitmap = Bitmap.createBitmap(640, 800, Bitmap.Config.ARGB_8888);
            new Canvas(scaledBitmap).drawBitmap(bitmap, 0.0F, 0.0F, null);
            bitmap.recycle();
            bitmap = scaledBitmap;

            // Brings the points into canvas space: a shape for 320x400 gets factors 2 and 2.
            if (640 != width || 800 != height) {
                originalPoints.scale((640.0F / width), (800.0F / height));
                width = 640;
                height = 800;
            }

            // The mesh is built from these rescaled points, so its vertex groups match them.
            currentPoints.copyFrom(originalPoints);
            buildMesh();        // generate mesh from faceshape
        }
    }

    public final void buildMesh() {
        if (originalPoints == null || bitmap == null) return;

        // bounding triangle that encloses the whole image
        double[] corner1 = {-10000.0D, -10000.0D};
        double[] corner2 = {10000.0D, -10000.0D};
        double[] corner3 = {0.0D, 10000.0D};
        // Points must fall inside this triangle to be inserted; triangles still touching its
        // corners are dropped below.
        Triangulation initialTriangle = new Triangulation(Arrays.asList(new MeshPoint[]{
                new MeshPoint(corner1), new MeshPoint(corner2), new MeshPoint(corner3)}
        ));
        Triangulator triangulator = new Triangulator(initialTriangle);

        PointF ptf;

        // insert the four corners and the four edge midpoints of the bitmap
        triangulator.addPoint(new MeshPoint(new double[]{0.0, 0.0}));
        triangulator.addPoint(new MeshPoint(new double[]{bitmap.getWidth() / 2, 0.0}));
        triangulator.addPoint(new MeshPoint(new double[]{bitmap.getWidth(), 0.0}));
        triangulator.addPoint(new MeshPoint(new double[]{bitmap.getWidth(), bitmap.getHeight() / 2}));
        triangulator.addPoint(new MeshPoint(new double[]{bitmap.getWidth(), bitmap.getHeight()}));
        triangulator.addPoint(new MeshPoint(new double[]{bitmap.getWidth() / 2, bitmap.getHeight()}));
        triangulator.addPoint(new MeshPoint(new double[]{0.0, bitmap.getHeight()}));
        triangulator.addPoint(new MeshPoint(new double[]{0.0, bitmap.getHeight() / 2}));

        // add the shape points whose number is not listed in FaceIndexTable
        for (int i = 0; i < originalPoints.points.size(); i++) {
            int j;
            boolean notInTable;

            // only the first 31 table entries are checked
            for (j = 0; ; j++) {
                if (j >= 31) {
                    notInTable = true;
                    break;
                }
                // Table entries are 1-based shape numbers; listed points stay out of the mesh and
                // get no vertices unless an inserted point has exactly their coordinates.
                if (FaceIndexTable.indices[j] == (i + 1)) {
                    notInTable = false;
                    break;
                }
            }

            if (notInTable) {
                ptf = originalPoints.pointAt(i + 1);
                triangulator.addPoint(new MeshPoint(new double[]{ptf.x, ptf.y}));
            }
        }


        // Every corner of every kept triangle, in order and with repeats, so index j here is
        // vertex j.
        ArrayList meshPoints = new ArrayList();        // android.graphics.PointF

        float x, y;
        for (Triangulation triangle : triangulator) {
            MeshPoint[] corners = triangle.toArray(new MeshPoint[0]);

            // skip triangles with a vertex outside (-10000, 10000), i.e. touching the bounding triangle
            boolean inside = true;
            for (int i = 0; i < corners.length; i++) {
                x = (float) corners[i].coordinates[0];
                y = (float) corners[i].coordinates[1];
                if (!(x < 10000.0F) || !(x > -10000.0F) || !(y < 10000.0F) || !(y > -10000.0F)) {
                    inside = false;
                    break;
                }
            }

            if (!inside) {
                continue;
            }


            for (int i = 0; i < corners.length; i++) {
                x = (float) corners[i].coordinates[0];
                y = (float) corners[i].coordinates[1];
                meshPoints.add(new PointF(x, y));
            }
        }


        // Rebuilt from scratch so a repeated call does not append to old groups.
        vertexGroups.clear();

        for (int i = 0; i < this.originalPoints.points.size(); i++) {
            vertexGroups.add(new VertexGroup());
        }

        for (int i = 0; i < originalPoints.points.size(); i++) {
            ptf = originalPoints.pointAt(i + 1);
            for (int j = 0; j < meshPoints.size(); j++) {                    // mesh vertices list
                PointF vertex = (PointF) meshPoints.get(j);

                // Exact comparison holds because inserted coordinates are these floats widened to
                // double and narrowed back unchanged.
                if (ptf.x == vertex.x && ptf.y == vertex.y) {    // mesh vertex equals this shape point
                    VertexGroup group = vertexGroups.get(i);
                    group.indices.add(j);
                }
            }
        }

        vertices = new float[meshPoints.size() * 2];
        for (int i = 0; i < meshPoints.size(); i++) {
            PointF pf = (PointF) meshPoints.get(i);
            vertices[(i * 2) + 0] = pf.x;                // two floats per point
            vertices[(i * 2) + 1] = pf.y;
        }
    }
}
