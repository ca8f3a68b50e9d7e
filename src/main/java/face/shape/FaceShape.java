/*
 * Builds a 75-point face outline from a FaceInfo's landmarks and re-fits it whenever points
 * change. The constructors fill the inherited point list. update then derives the face angle, eye
 * center and face center, and runs the fit passes for eyes, jaw, brows and mouth. Each pass
 * rotates one group of points into a frame about its own center, moves them by fixed proportions
 * of its anchor points, rotates back, and writes point n to list position n - 1. selectedIndex,
 * set from outside, tells the eye fit which points to leave alone, and the static arrays name the
 * groups by point number.
 */
package face.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;

public class FaceShape extends FaceInfo {
    /**
     * Point numbers, counted from 1, of each feature in the layout the FaceInfo constructor
     * builds; the jaw group includes the two synthesized points 14 and 18.
     */
    public static final int[] jawIndices = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};
    public static final int[] rightBrowIndices = new int[]{19, 20, 21, 22, 23, 24};
    public static final int[] leftEyeIndices = new int[]{31, 32, 33, 34, 35, 36, 37, 38, 39};
    public static final int[] mouthIndices = new int[]{56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 72, 73};
    public static final int[] noseIndices = new int[]{49, 50, 51, 52, 53, 54, 55};
    public static final int[] leftBrowIndices = new int[]{25, 26, 27, 28, 29, 30};
    public static final int[] rightEyeIndices = new int[]{40, 41, 42, 43, 44, 45, 46, 47, 48};
    /**
     * Sized to the 75 points, with 1 at eye points 31, 33, 35, 37, 41, 43, 45 and 47 and 0
     * elsewhere.
     */
    public static final int[] eyeMarkers = new int[75];

    /**
     * Each is 1.1 times a distance between eye points; a zero in either makes update recompute
     * both, and scale multiplies both by scaleY only.
     */
    public float leftEyeSize;
    public float rightEyeSize;
    /**
     * Number of the point being edited, or -1 for none; no index array holds -1, so every
     * selection test then fails.
     */
    public int selectedIndex = -1;
    public PointF anchor = new PointF();

    static {
        eyeMarkers[31] = 1;
        eyeMarkers[33] = 1;
        eyeMarkers[35] = 1;
        eyeMarkers[37] = 1;
        eyeMarkers[41] = 1;
        eyeMarkers[43] = 1;
        eyeMarkers[45] = 1;
        eyeMarkers[47] = 1;
    }

    /**
     * Source points 1 to 13 come first, then a synthesized point, then 14 to 16, another
     * synthesized point, 17 to 28, and 31 to 48. Next come source 49, 51 and 55 to 59 as nose
     * points 49 to 55, then 60 to 77 as mouth points 56 to 73, and finally two derived points 74
     * and 75. The order of the add calls fixes every number used elsewhere, so inserting or
     * dropping one shifts all later groups.
     */
    public FaceShape(FaceInfo info) {
        this.leftEyeSize = 0.0f;
        this.rightEyeSize = 0.0f;
        Matrix matrix = new Matrix();
        this.points.clear();
        // One scratch PointF serves both synthesized points; addPoint copies its coordinates, so
        // reusing it does not change the stored point.
        PointF point = new PointF();
        for (int i = 1; i <= 13; i++) {
            addPointFrom(info, i);
        }
        // Point 14 sits 20% of the horizontal gap between source 13 and 14 to the left of 13, at
        // their average height: with x 100 and 150 it gets x 90.
        point.x = info.pointAt(13).x - (Math.abs(info.pointAt(13).x - info.pointAt(14).x) * 0.2f);
        point.y = info.midpoint(13, 14).y;
        addPoint(point);
        addPointFrom(info, 14);
        addPointFrom(info, 15);
        addPointFrom(info, 16);
        // Point 18 sits 20% of the gap between source 1 and 16 to the right of source 1, at their
        // average height; these are source numbers, not the new list's.
        point.x = info.pointAt(1).x + (Math.abs(info.pointAt(1).x - info.pointAt(16).x) * 0.2f);
        point.y = info.midpoint(1, 16).y;
        addPoint(point);
        for (int i = 17; i <= 28; i++) {
            addPointFrom(info, i);
        }
        for (int i = 31; i <= 48; i++) {
            addPointFrom(info, i);
        }
        addPointFrom(info, 49);
        addPointFrom(info, 51);
        addPointFrom(info, 55);
        addPointFrom(info, 56);
        addPointFrom(info, 57);
        addPointFrom(info, 58);
        addPointFrom(info, 59);
        for (int i = 60; i <= 77; i++) {
            addPointFrom(info, i);
        }
        // Points 74 and 75 are built in a frame rotated by minus the source's angle about its face
        // center. Each takes x from source 36 or 46 and y halfway between that point and source 60
        // or 66, then is rotated back.
        float[] cornerCoords = toFloatArray(new PointF[]{info.pointAt(36), info.pointAt(60), info.pointAt(46), info.pointAt(66)});
        matrix.reset();
        matrix.postRotate(-((float) info.angle), info.faceCenter.x, info.faceCenter.y);
        matrix.mapPoints(cornerCoords);
        PointF leftPoint = new PointF();
        PointF rightPoint = new PointF();
        leftPoint.x = cornerCoords[0];
        leftPoint.y = (cornerCoords[1] + cornerCoords[3]) / 2.0f;
        rightPoint.x = cornerCoords[4];
        rightPoint.y = (cornerCoords[5] + cornerCoords[7]) / 2.0f;
        float[] newCoords = {leftPoint.x, leftPoint.y, rightPoint.x, rightPoint.y};
        matrix.reset();
        matrix.postRotate((float) info.angle, info.faceCenter.x, info.faceCenter.y);
        matrix.mapPoints(newCoords);
        leftPoint.set(newCoords[0], newCoords[1]);
        rightPoint.set(newCoords[2], newCoords[3]);
        addPoint(leftPoint);
        addPoint(rightPoint);
        // Both eye sizes are still zero here, so update computes them from the new points;
        // onUpdated also runs now, before any subclass field initializers.
        update();
    }

    /**
     * Does nothing when the list is empty. faceCenter must be set before fitJaw, which rotates
     * about it, and it reads points 72 and 70 before this pass's fitMouth moves them. onUpdated
     * runs after the jaw and brow fits but before fitMouth, so fitMouth still works on whatever
     * mouth points the hook leaves.
     */
    @Override
    public final void update() {
        if (this.points.size() != 0) {
            PointF to = pointAt(40);
            PointF from = pointAt(39);
            // Dividing by 3.141593 converts radians to degrees; point 40 level with and to the
            // right of 39 gives 0.
            this.angle = (Math.atan2(to.y - from.y, to.x - from.x) * 180.0d) / 3.141593d;
            this.eyeCenter = midpoint(31, 41);
            this.faceCenter = midpointOf(midpoint(33, 43), midpoint(72, 70));
            // Once set, the sizes survive later updates, so moving eye points does not change
            // them.
            if (this.leftEyeSize == 0.0f || this.rightEyeSize == 0.0f) {
                computeEyeSizes();
            }
            fitEye(true);
            fitEye(false);
            fitJaw();
            fitBrow(true);
            fitBrow(false);
            onUpdated();
            fitMouth();
        }
    }

    /**
     * Empty hook called by update between the brow fits and fitMouth.
     */
    public void onUpdated() {
    }

    /**
     * The int cast truncates each coordinate toward zero on every call, so 150.8 becomes 150. A
     * scaleY of 0 zeroes both eye sizes, and update then recomputes them.
     */
    @Override
    public final void scale(float scaleX, float scaleY) {
        for (int i = 0; i < this.points.size(); i++) {
            this.points.get(i).x = (int) (this.points.get(i).x * scaleX);
            this.points.get(i).y = (int) (this.points.get(i).y * scaleY);
        }
        this.leftEyeSize *= scaleY;
        this.rightEyeSize *= scaleY;
        update();
    }

    public final boolean isSelectedIn(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            if (this.selectedIndex == indices[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves to the midpoint of the first two points, then draws straight segments to each listed
     * point in order, starting with the first; the path is left open.
     */
    public final Path getPath(int[] indices) {
        Path path = new Path();
        if (indices.length < 2) {
            return null;
        }
        PointF start = midpoint(indices[0], indices[1]);
        path.moveTo(start.x, start.y);
        for (int i : indices) {
            PointF point = pointAt(i);
            path.lineTo(point.x, point.y);
        }
        return path;
    }

    /**
     * Interleaves the points as x0, y0, x1, y1, the layout Matrix.mapPoints works on.
     */
    public final float[] toFloatArray(PointF[] source) {
        float[] coords = new float[(source.length * 2)];
        for (int i = 0; i < source.length; i++) {
            PointF point = source[i];
            coords[i * 2] = point.x;
            coords[(i * 2) + 1] = point.y;
        }
        return coords;
    }

    /**
     * A distance of 20 gives a size of 22.
     */
    public final void computeEyeSizes() {
        this.leftEyeSize = (float) (distance(39, 33) * 1.1d);
        this.rightEyeSize = (float) (distance(40, 43) * 1.1d);
    }

    /**
     * Spaces one eye's lid points between its corners: 31 and 35 for the group 31 to 39, or 45 and
     * 41 for 40 to 48. It edits in a frame rotated by minus the corner-to-corner angle about the
     * corners' midpoint, so the spacing follows the eye's tilt. The corners and points 39 and 40
     * only pass through the rotation round trip.
     */
    public final void fitEye(boolean left) {
        boolean middleSelected;
        int[] indices;
        int secondCorner;
        int firstCorner;
        int[] middleIndices = {32, 34, 36, 38};
        int[] rightMiddleIndices = {42, 44, 46, 48};
        if (left) {
            indices = leftEyeIndices;
            secondCorner = 35;
            firstCorner = 31;
        } else {
            indices = rightEyeIndices;
            secondCorner = 41;
            firstCorner = 45;
            middleIndices = rightMiddleIndices;
        }
        // When the edited point is one of this eye's four off-middle lid points, only the x
        // spacing runs and every height is kept.
        int i3 = 0;
        while (true) {
            if (i3 >= middleIndices.length) {
                middleSelected = false;
                break;
            } else if (this.selectedIndex == middleIndices[i3]) {
                middleSelected = true;
                break;
            } else {
                i3++;
            }
        }
        // first is the group's lowest number, so point n sits at coords[(n - first) * 2].
        int first = indices[0];
        float[] coords = new float[(indices.length * 2)];
        Matrix matrix = new Matrix();
        for (int i = 0; i < indices.length; i++) {
            int index = indices[i];
            coords[i * 2] = pointAt(index).x;
            coords[(i * 2) + 1] = pointAt(index).y;
        }
        PointF center = midpoint(firstCorner, secondCorner);
        double eyeAngle = angleOf(firstCorner, secondCorner);
        matrix.reset();
        matrix.postRotate(-((float) eyeAngle), center.x, center.y);
        matrix.mapPoints(coords);
        // Spread the lid points evenly between the eye corners, then set their heights
        if (left) {
            // x positions step from point 35 by quarters of the corner gap: 34 and 36 at one
            // quarter, 33 and 37 at half, 32 and 38 at three quarters. With 35 at x 100 and 31 at
            // 140 they get 110, 120 and 130. Because width is absolute, the points fall between
            // the corners only when 31 has the greater x in this frame.
            float startX = coords[(35 - first) * 2];
            float width = Math.abs(coords[(31 - first) * 2] - startX);
            float quarterX = (width * 0.25f) + startX;
            coords[(36 - first) * 2] = quarterX;
            coords[(34 - first) * 2] = quarterX;
            float halfX = startX + (width * 0.5f);
            coords[(37 - first) * 2] = halfX;
            coords[(33 - first) * 2] = halfX;
            float threeQuarterX = startX + (width * 0.75f);
            coords[(38 - first) * 2] = threeQuarterX;
            coords[(32 - first) * 2] = threeQuarterX;
            if (!middleSelected) {
                // Heights are measured from corner 35. Points 34 and 32 take 72% and 81% of the
                // offset of 33, and points 36 and 38 take 73% and 62% of the offset of 37. With 35
                // at y 50 and 33 at 40, 34 goes to 42.8 and 32 to 41.9. Points 33 and 37 keep
                // their heights, and each side is skipped while the opposite middle point is
                // selected.
                float cornerY = coords[((35 - first) * 2) + 1];
                float upperHeight = cornerY - coords[((33 - first) * 2) + 1];
                float lowerHeight = coords[((37 - first) * 2) + 1] - coords[((35 - first) * 2) + 1];
                float baseY = coords[((35 - first) * 2) + 1];
                if (this.selectedIndex != 37) {
                    coords[((34 - first) * 2) + 1] = baseY - (upperHeight * 0.72f);
                    coords[((32 - first) * 2) + 1] = baseY - (upperHeight * 0.81f);
                }
                if (this.selectedIndex != 33) {
                    coords[((36 - first) * 2) + 1] = baseY + (lowerHeight * 0.73f);
                    coords[((38 - first) * 2) + 1] = baseY + (lowerHeight * 0.62f);
                }
            }
        } else {
            // Mirrors the left eye from corner 41 toward 45: 42 and 48 at one quarter, 43 and 47
            // at half, 44 and 46 at three quarters. Heights are measured from 45 using 43 and 47
            // with the same fractions.
            float startX = coords[(41 - first) * 2];
            float width = Math.abs(coords[(45 - first) * 2] - startX);
            float quarterX = (width * 0.25f) + startX;
            coords[(48 - first) * 2] = quarterX;
            coords[(42 - first) * 2] = quarterX;
            float halfX = startX + (width * 0.5f);
            coords[(47 - first) * 2] = halfX;
            coords[(43 - first) * 2] = halfX;
            float threeQuarterX = startX + (width * 0.75f);
            coords[(46 - first) * 2] = threeQuarterX;
            coords[(44 - first) * 2] = threeQuarterX;
            if (!middleSelected) {
                float cornerY = coords[((45 - first) * 2) + 1];
                float upperHeight = cornerY - coords[((43 - first) * 2) + 1];
                float lowerHeight = coords[((47 - first) * 2) + 1] - coords[((45 - first) * 2) + 1];
                float baseY = coords[((45 - first) * 2) + 1];
                if (this.selectedIndex != 47) {
                    coords[((44 - first) * 2) + 1] = baseY - (0.72f * upperHeight);
                    coords[((42 - first) * 2) + 1] = baseY - (0.81f * upperHeight);
                }
                if (this.selectedIndex != 43) {
                    coords[((46 - first) * 2) + 1] = baseY + (0.73f * lowerHeight);
                    coords[((48 - first) * 2) + 1] = baseY + (0.62f * lowerHeight);
                }
            }
        }
        matrix.reset();
        matrix.postRotate((float) eyeAngle, center.x, center.y);
        matrix.mapPoints(coords);
        // Replaces each stored PointF rather than changing it in place.
        for (int i = 0; i < indices.length; i++) {
            this.points.set(indices[i] - 1, new PointF(coords[i * 2], coords[(i * 2) + 1]));
        }
    }

    /**
     * Evens out one brow's inner points in x only, in a frame rotated by minus the angle between
     * its ends about their midpoint. The ends are 24 and 21 for points 19 to 24 when right is
     * true, or 25 and 28 for 25 to 30 otherwise; heights only pass through the rotation.
     */
    public final void fitBrow(boolean right) {
        PointF center;
        double browAngle;
        int[] indices = {19, 20, 21, 22, 23, 24};
        int[] otherIndices = {25, 26, 27, 28, 29, 30};
        int first = 25;
        if (right) {
            center = midpoint(24, 21);
            browAngle = angleOf(24, 21);
            first = 19;
        } else {
            center = midpoint(25, 28);
            browAngle = angleOf(25, 28);
            indices = otherIndices;
        }
        float[] coords = new float[(indices.length * 2)];
        Matrix matrix = new Matrix();
        for (int i = 0; i < indices.length; i++) {
            int index = indices[i];
            coords[i * 2] = pointAt(index).x;
            coords[(i * 2) + 1] = pointAt(index).y;
        }
        matrix.reset();
        matrix.postRotate(-((float) browAngle), center.x, center.y);
        matrix.mapPoints(coords);
        // Place the inner brow points at thirds between the brow ends
        if (right) {
            // Width is signed, so the thirds fall between the ends whichever has the greater x:
            // with 21 at 0 and 24 at 30, 20 and 22 get x 10 and 19 and 23 get x 20.
            float endX = coords[(24 - first) * 2];
            float width = endX - coords[(21 - first) * 2];
            float startX = coords[(21 - first) * 2];
            coords[(20 - first) * 2] = (width / 3.0f) + startX;
            coords[(22 - first) * 2] = startX + (width / 3.0f);
            float baseX = coords[(21 - first) * 2];
            coords[(19 - first) * 2] = baseX + ((width * 2.0f) / 3.0f);
            coords[(23 - first) * 2] = baseX + ((2.0f * width) / 3.0f);
        } else {
            // The same thirds are measured from 25 toward 28: 26 and 30 at one third, 27 and 29 at
            // two thirds.
            float endX = coords[(28 - first) * 2];
            float width = endX - coords[(25 - first) * 2];
            float startX = coords[(25 - first) * 2];
            coords[(26 - first) * 2] = (width / 3.0f) + startX;
            coords[(30 - first) * 2] = startX + (width / 3.0f);
            float baseX = coords[(25 - first) * 2];
            coords[(27 - first) * 2] = baseX + ((width * 2.0f) / 3.0f);
            coords[(29 - first) * 2] = baseX + ((width * 2.0f) / 3.0f);
        }
        matrix.reset();
        matrix.postRotate((float) browAngle, center.x, center.y);
        matrix.mapPoints(coords);
        for (int i = 0; i < indices.length; i++) {
            this.points.set(indices[i] - 1, new PointF(coords[i * 2], coords[(i * 2) + 1]));
        }
    }

    /**
     * Reshapes jaw points 1 to 18 in a frame rotated by minus the face angle about faceCenter,
     * both set earlier in update. The eye midpoint of 31 and 41 and the mouth midpoint of 64 and
     * 67 go through the same matrix without a reset, so their heights compare directly with the
     * jaw's. x changes only for 6, 8, 15, 16 and 17.
     */
    public void fitJaw() {
        int[] indices = jawIndices;
        int first = indices[0];
        float[] coords = new float[36];
        Matrix matrix = new Matrix();
        for (int i = 0; i < 18; i++) {
            int index = indices[i];
            coords[i * 2] = pointAt(index).x;
            coords[(i * 2) + 1] = pointAt(index).y;
        }
        PointF center = this.faceCenter;
        double faceAngle = this.angle;
        matrix.reset();
        matrix.postRotate(-((float) faceAngle), center.x, center.y);
        matrix.mapPoints(coords);
        float[] eyeCoords = new float[2];
        PointF eyeMid = midpoint(31, 41);
        eyeCoords[0] = eyeMid.x;
        eyeCoords[1] = eyeMid.y;
        matrix.mapPoints(eyeCoords);
        float[] mouthCoords = new float[2];
        PointF mouthMid = midpoint(64, 67);
        mouthCoords[0] = mouthMid.x;
        mouthCoords[1] = mouthMid.y;
        matrix.mapPoints(mouthCoords);
        // 6 and 8 sit 53% of the way from 5 and 9 toward chin point 7 in x, at y7 minus 9% of the
        // chin height; 5 and 9 sit at y7 minus 48%. With 7 at y 400 and the mouth at 300, 6 and 8
        // go to 391 and 5 and 9 to 352.
        float chinX = coords[(7 - first) * 2];
        float chinWidth = chinX - coords[(5 - first) * 2];
        float chinHeight = coords[((7 - first) * 2) + 1] - mouthCoords[1];
        float lowerX = (chinWidth * 0.53f) + coords[(5 - first) * 2];
        coords[(6 - first) * 2] = lowerX;
        coords[((6 - first) * 2) + 1] = coords[((7 - first) * 2) + 1] - (chinHeight * 0.09f);
        float sideX = coords[(9 - first) * 2];
        float otherLowerX = sideX - ((sideX - coords[(7 - first) * 2]) * 0.53f);
        coords[(8 - first) * 2] = otherLowerX;
        coords[((8 - first) * 2) + 1] = coords[((7 - first) * 2) + 1] - (chinHeight * 0.09f);
        // 4 and 10 take the mouth's height and 1 and 13 the eyes'; 2, 12, 3 and 11 split the gap
        // between them into thirds.
        coords[((4 - first) * 2) + 1] = mouthCoords[1];
        coords[((10 - first) * 2) + 1] = mouthCoords[1];
        coords[((5 - first) * 2) + 1] = coords[((7 - first) * 2) + 1] - (chinHeight * 0.48f);
        coords[((9 - first) * 2) + 1] = coords[((7 - first) * 2) + 1] - (chinHeight * 0.48f);
        float sideHeight = mouthCoords[1] - eyeCoords[1];
        coords[((1 - first) * 2) + 1] = eyeCoords[1];
        coords[((13 - first) * 2) + 1] = eyeCoords[1];
        coords[((2 - first) * 2) + 1] = eyeCoords[1] + (sideHeight / 3.0f);
        coords[((12 - first) * 2) + 1] = eyeCoords[1] + (sideHeight / 3.0f);
        coords[((3 - first) * 2) + 1] = eyeCoords[1] + ((sideHeight * 2.0f) / 3.0f);
        coords[((11 - first) * 2) + 1] = eyeCoords[1] + ((sideHeight * 2.0f) / 3.0f);
        // Forehead points are placed relative to the point between the eyes
        float foreheadHeight = eyeCoords[1] - coords[((16 - first) * 2) + 1];
        // Point 16 moves to the eye midpoint's x before 15 and 17 are placed, because each is
        // measured from it: 52% of the way toward 14 or 18. With the eyes at y 200 and 16 at 100,
        // 15 and 17 go to 109.4 and 14 and 18 to 154.4.
        coords[(16 - first) * 2] = eyeCoords[0];
        coords[(17 - first) * 2] = coords[(16 - first) * 2] - (0.52f * (coords[(16 - first) * 2] - coords[(18 - first) * 2]));
        float upperOffset = foreheadHeight * 0.906f;
        coords[((17 - first) * 2) + 1] = eyeCoords[1] - upperOffset;
        coords[(15 - first) * 2] = (0.52f * (coords[(14 - first) * 2] - coords[(16 - first) * 2])) + coords[(16 - first) * 2];
        coords[((15 - first) * 2) + 1] = eyeCoords[1] - upperOffset;
        coords[((18 - first) * 2) + 1] = eyeCoords[1] - (foreheadHeight * 0.456f);
        coords[((14 - first) * 2) + 1] = eyeCoords[1] - (foreheadHeight * 0.456f);
        matrix.reset();
        matrix.postRotate((float) faceAngle, center.x, center.y);
        matrix.mapPoints(coords);
        for (int i = 0; i < 18; i++) {
            this.points.set(indices[i] - 1, new PointF(coords[i * 2], coords[(i * 2) + 1]));
        }
    }

    /**
     * Rebuilds mouth points 56 to 73 in a frame rotated by minus the angle between 62 and 56 about
     * their midpoint. Point n sits at coords[(n - 56) * 2], so coords[12] is 62, coords[16] is 64,
     * coords[22] is 67 and coords[30] is 71. Points 56, 58, 60 and 62, and the heights of 64, 67
     * and 71, are kept; every other value is derived from them.
     */
    public void fitMouth() {
        int[] indices = mouthIndices;
        PointF center = midpoint(62, 56);
        double mouthAngle = angleOf(62, 56);
        float[] coords = new float[36];
        Matrix matrix = new Matrix();
        for (int i = 0; i < 18; i++) {
            int index = indices[i];
            coords[i * 2] = pointAt(index).x;
            coords[(i * 2) + 1] = pointAt(index).y;
        }
        matrix.reset();
        matrix.postRotate(-((float) mouthAngle), center.x, center.y);
        matrix.mapPoints(coords);
        // 59 takes the x midway between 58 and 60 and a y a quarter of the way from 58 toward 64.
        float lipHeight = coords[17] - coords[5];
        coords[6] = (coords[4] + coords[8]) / 2.0f;
        coords[7] = coords[5] + (lipHeight * 0.25f);
        // The rotation is about center, so center.x is the same in both frames; these x values are
        // set before the midpoints below read them.
        coords[16] = center.x;
        coords[22] = center.x;
        coords[30] = center.x;
        coords[2] = (coords[0] + coords[4]) / 2.0f;
        coords[3] = (coords[1] + coords[5]) / 2.0f;
        coords[10] = (coords[8] + coords[12]) / 2.0f;
        coords[11] = (coords[9] + coords[13]) / 2.0f;
        coords[18] = (coords[0] + coords[16]) / 2.0f;
        coords[19] = (coords[1] + coords[17]) / 2.0f;
        coords[14] = (coords[16] + coords[12]) / 2.0f;
        coords[15] = (coords[17] + coords[13]) / 2.0f;
        coords[20] = (coords[0] + coords[22]) / 2.0f;
        coords[21] = (coords[1] + coords[23]) / 2.0f;
        coords[24] = (coords[22] + coords[12]) / 2.0f;
        coords[25] = (coords[23] + coords[13]) / 2.0f;
        // 73 and 72 sit one and two thirds of the x gap from 56 toward 71, at 55% and 91% of the
        // height difference: with 56 at (0, 0) and 71 at (30, 20) they go to (10, 11) and (20,
        // 18.2). 69 and 70 mirror this from 62.
        float leftDx = coords[30] - coords[0];
        float leftDy = coords[31] - coords[1];
        coords[34] = (leftDx / 3.0f) + coords[0];
        coords[35] = (leftDy * 0.55f) + coords[1];
        coords[32] = ((2.0f * leftDx) / 3.0f) + coords[0];
        coords[33] = (leftDy * 0.91f) + coords[1];
        float rightDx = coords[12] - coords[30];
        float rightDy = coords[31] - coords[13];
        coords[26] = coords[12] - (rightDx / 3.0f);
        coords[27] = coords[13] + (rightDy * 0.55f);
        coords[28] = coords[12] - ((2.0f * rightDx) / 3.0f);
        coords[29] = coords[13] + (rightDy * 0.91f);
        matrix.reset();
        matrix.postRotate((float) mouthAngle, center.x, center.y);
        matrix.mapPoints(coords);
        for (int i = 0; i < 18; i++) {
            this.points.set(indices[i] - 1, new PointF(coords[i * 2], coords[(i * 2) + 1]));
        }
    }

    /**
     * Copies every point into a new PointF, so later edits to either shape leave the other alone.
     * The eye sizes are copied too, so update recomputes them only when one is zero.
     */
    public final void copyFrom(FaceShape other) {
        this.points.clear();
        for (int i = 0; i < other.points.size(); i++) {
            this.points.add(new PointF(other.points.get(i).x, other.points.get(i).y));
        }
        this.leftEyeSize = other.leftEyeSize;
        this.rightEyeSize = other.rightEyeSize;
        update();
    }

    public FaceShape(FaceShape other) {
        this.leftEyeSize = 0.0f;
        this.rightEyeSize = 0.0f;
        copyFrom(other);
    }

    /**
     * Unlike the other constructors this one does not run update, so no fit pass is applied to the
     * loaded points.
     */
    public FaceShape(String data) {
        this.leftEyeSize = 0.0f;
        this.rightEyeSize = 0.0f;
        loadPoints(data);
        computeEyeSizes();
    }

    /**
     * Appends a copy, so the caller's PointF can be reused.
     */
    public final void addPoint(PointF point) {
        this.points.add(new PointF(point.x, point.y));
    }

    /**
     * index follows the source's own numbering; the appended point gets the next number in this
     * list.
     */
    public final void addPointFrom(FaceInfo source, int index) {
        this.points.add(new PointF(source.pointAt(index).x, source.pointAt(index).y));
    }

    public final void validate() {
        if (!isSelectedIn(jawIndices) && !isSelectedIn(rightBrowIndices) && !isSelectedIn(leftEyeIndices) && !isSelectedIn(leftBrowIndices) && !isSelectedIn(rightEyeIndices) && !isSelectedIn(noseIndices)) {
            isSelectedIn(mouthIndices);
        }
    }
}
