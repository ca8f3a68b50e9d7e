/*
 * Reshapes three landmark groups of a FaceShape into set proportions: the jaw contour, the mouth
 * and the nose. Each method copies its group's points into a flat x,y float array and rotates them
 * by the negative angle about a pivot so the group stands upright. It then rewrites chosen
 * coordinates as fixed fractions of distances between other points. Finally it rotates them back
 * and stores them in the inherited points list at index minus one. fitJaw takes its pivot and
 * angle from faceCenter and angle, while fitMouth and onUpdated derive theirs from pairs of their
 * own landmarks.
 */
package landmark;

import android.graphics.Matrix;
import android.graphics.PointF;

import face.shape.FaceInfo;
import face.shape.FaceShape;

public final class FaceContourAdjuster extends FaceShape {
    public FaceContourAdjuster(FaceInfo faceInfo) {
        super(faceInfo);
    }

    @Override
    public final void fitJaw() {
        // The offsets below need jawIndices to hold at least 18 consecutive numbers starting at 1;
        // otherwise p1 goes negative or points map to the wrong slots.
        int[] jawPoints = jawIndices;
        int first = jawPoints[0];
        float[] points = new float[36];
        Matrix matrix = new Matrix();
        for (int i = 0; i < 18; i++) {
            int index = jawPoints[i];
            points[i * 2] = pointAt(index).x;
            points[(i * 2) + 1] = pointAt(index).y;
        }
        PointF pivot = this.faceCenter;
        double angle = this.angle;
        matrix.reset();
        float degrees = (float) angle;
        matrix.postRotate(-degrees, pivot.x, pivot.y);
        matrix.mapPoints(points);

        // Reference points in the unrotated frame
        float[] upper = new float[2];
        // Both reference midpoints go through the same rotation so they share the upright frame of
        // the jaw points.
        PointF upperMid = midpoint(31, 41);
        upper[0] = upperMid.x;
        upper[1] = upperMid.y;
        matrix.mapPoints(upper);
        float[] lower = new float[2];
        PointF lowerMid = midpoint(64, 67);
        lower[0] = lowerMid.x;
        lower[1] = lowerMid.y;
        matrix.mapPoints(lower);

        // Array offsets of the x coordinates of jaw points 1..18
        int p1 = (1 - first) * 2;
        int p2 = (2 - first) * 2;
        int p3 = (3 - first) * 2;
        int p4 = (4 - first) * 2;
        int p5 = (5 - first) * 2;
        int p6 = (6 - first) * 2;
        int p7 = (7 - first) * 2;
        int p8 = (8 - first) * 2;
        int p9 = (9 - first) * 2;
        int p10 = (10 - first) * 2;
        int p11 = (11 - first) * 2;
        int p12 = (12 - first) * 2;
        int p13 = (13 - first) * 2;
        int p14 = (14 - first) * 2;
        int p15 = (15 - first) * 2;
        int p16 = (16 - first) * 2;
        int p17 = (17 - first) * 2;
        int p18 = (18 - first) * 2;

        // Point 6 sits 53% of the way from x5 to x7 and 9% of the height above y7. For example,
        // with x5 = 100, x7 = 200, y7 = 500 and lower y = 300, the height is 200, so x6 = 153 and
        // y6 = 482.
        float width = points[p7] - points[p5];
        float height = points[p7 + 1] - lower[1];
        points[p6] = width * 0.53f + points[p5];
        float innerOffset = 0.09f * height;
        points[p6 + 1] = points[p7 + 1] - innerOffset;
        points[p8] = points[p9] - (points[p9] - points[p7]) * 0.53f;
        points[p8 + 1] = points[p7 + 1] - innerOffset;
        points[p4 + 1] = lower[1];
        points[p10 + 1] = lower[1];
        // Points 5 and 9 rise 48% of the height above y7, which gives 404 in that example. Points
        // 4 and 10 were just placed level with the lower reference.
        float outerOffset = height * 0.48f;
        points[p5 + 1] = points[p7 + 1] - outerOffset;
        points[p9 + 1] = points[p7 + 1] - outerOffset;
        // x4 is moved 70% of the way from x5 toward x3.
        points[p4] = points[p5] - (points[p5] - points[p3]) * 0.7f;
        points[p10] = androidx.appcompat.graphics.drawable.a_2.b(points[p11], points[p9], 0.7f, points[p9]);

        // Points 1 and 13 sit at the upper reference, 2 and 12 one third of the way down, and 3
        // and 11 two thirds down. For example, upper y = 150 and lower y = 300 give 200 and 250.
        float span = lower[1] - upper[1];
        points[p1 + 1] = upper[1];
        points[p13 + 1] = upper[1];
        // x2 sits 60% of the way from x3 toward x1.
        points[p2] = points[p3] - (points[p3] - points[p1]) * 0.6f;
        float oneThird = span / 3.0f;
        points[p2 + 1] = upper[1] + oneThird;
        points[p12] = androidx.appcompat.graphics.drawable.a_2.b(points[p13], points[p11], 0.6f, points[p11]);
        points[p12 + 1] = upper[1] + oneThird;
        float twoThirds = span * 2.0f / 3.0f;
        points[p3 + 1] = upper[1] + twoThirds;
        points[p11 + 1] = upper[1] + twoThirds;

        // topSpan is measured from the still-unchanged y16. x16 must be set to the upper
        // reference's x before x17 and x15 are derived from it.
        float topSpan = upper[1] - points[p16 + 1];
        points[p16] = upper[0];
        // Points 17 and 15 lie 52% of the way from x16 toward x18 and x14 and are raised 90.6% of
        // topSpan. Points 18 and 14 are raised 45.6%.
        points[p17] = points[p16] - (points[p16] - points[p18]) * 0.52f;
        float nearOffset = 0.906f * topSpan;
        points[p17 + 1] = upper[1] - nearOffset;
        points[p15] = (points[p14] - points[p16]) * 0.52f + points[p16];
        points[p15 + 1] = upper[1] - nearOffset;
        float farOffset = topSpan * 0.456f;
        points[p18 + 1] = upper[1] - farOffset;
        points[p14 + 1] = upper[1] - farOffset;

        matrix.reset();
        matrix.postRotate(degrees, pivot.x, pivot.y);
        matrix.mapPoints(points);
        for (int i = 0; i < 18; i++) {
            // Writing at index minus one treats the landmark numbers as one-based.
            this.points.set(jawPoints[i] - 1, new PointF(points[i * 2], points[(i * 2) + 1]));
        }
    }

    @Override
    public final void fitMouth() {
        int[] mouthPoints = mouthIndices;
        // The mouth uses its own pivot and angle from landmarks 62 and 56 rather than the
        // face-wide values.
        PointF pivot = midpoint(62, 56);
        double angle = angleOf(62, 56);
        float[] points = new float[36];
        Matrix matrix = new Matrix();
        for (int i = 0; i < 18; i++) {
            int index = mouthPoints[i];
            points[i * 2] = pointAt(index).x;
            points[(i * 2) + 1] = pointAt(index).y;
        }
        matrix.reset();
        float degrees = (float) angle;
        matrix.postRotate(-degrees, pivot.x, pivot.y);
        matrix.mapPoints(points);

        float height = points[17] - points[5];
        // Slot 3's x is the mean of slots 2 and 4, and its y sits 25% of the height below slot 2.
        points[6] = (points[4] + points[8]) / 2.0f;
        points[7] = height * 0.25f + points[5];

        // Slots 8, 11 and 15 are centred horizontally on the pivot.
        points[16] = pivot.x;
        points[22] = pivot.x;
        points[30] = pivot.x;

        // Slots 8 and 11 split the vertical gap from slot 3 to slot 15 into thirds. For example,
        // y3 = 100 and y15 = 160 give 120 and 140.
        float centerSpan = Math.abs(points[31] - points[7]);
        points[17] = centerSpan / 3.0f + points[7];
        points[23] = centerSpan * 2.0f / 3.0f + points[7];

        // These midpoints read the new positions of slots 8 and 11, so they must follow the lines
        // above.
        points[2] = (points[0] + points[4]) / 2.0f;
        points[3] = (points[1] + points[5]) / 2.0f;
        points[10] = (points[8] + points[12]) / 2.0f;
        points[11] = (points[9] + points[13]) / 2.0f;
        points[18] = (points[0] + points[16]) / 2.0f;
        points[19] = (points[1] + points[17]) / 2.0f;
        points[14] = (points[16] + points[12]) / 2.0f;
        points[15] = (points[17] + points[13]) / 2.0f;
        points[20] = (points[0] + points[22]) / 2.0f;
        points[21] = (points[1] + points[23]) / 2.0f;
        points[24] = (points[22] + points[12]) / 2.0f;
        points[25] = (points[23] + points[13]) / 2.0f;

        // The left curve runs from slot 0 to slot 15. Slot 17 sits one third across and 55% down,
        // and slot 16 sits two thirds across and 91% down.
        float leftWidth = points[30] - points[0];
        float leftHeight = points[31] - points[1];
        points[34] = leftWidth / 3.0f + points[0];
        points[35] = leftHeight * 0.55f + points[1];
        points[32] = leftWidth * 2.0f / 3.0f + points[0];
        points[33] = leftHeight * 0.91f + points[1];

        // This mirrors the left curve from slot 6 toward slot 15 to place slots 13 and 14.
        float rightWidth = points[12] - points[30];
        float rightHeight = points[31] - points[13];
        points[26] = points[12] - rightWidth / 3.0f;
        points[27] = 0.55f * rightHeight + points[13];
        points[28] = points[12] - rightWidth * 2.0f / 3.0f;
        points[29] = points[13] + rightHeight * 0.91f;

        matrix.reset();
        matrix.postRotate(degrees, pivot.x, pivot.y);
        matrix.mapPoints(points);
        for (int i = 0; i < 18; i++) {
            this.points.set(mouthPoints[i] - 1, new PointF(points[i * 2], points[(i * 2) + 1]));
        }
    }

    @Override
    public final void onUpdated() {
        int[] nosePoints = noseIndices;
        // The offsets need noseIndices to be 7 consecutive numbers that include 51 through 55.
        int first = nosePoints[0];
        PointF pivot = midpoint(55, 51);
        double angle = angleOf(51, 55);
        float[] points = new float[14];
        Matrix matrix = new Matrix();
        for (int i = 0; i < 7; i++) {
            int index = nosePoints[i];
            points[i * 2] = pointAt(index).x;
            points[(i * 2) + 1] = pointAt(index).y;
        }
        matrix.reset();
        float degrees = (float) angle;
        matrix.postRotate(-degrees, pivot.x, pivot.y);
        matrix.mapPoints(points);

        int p53 = (53 - first) * 2;
        int p55 = (55 - first) * 2;
        // x54 moves left of x53 by 62% of the horizontal gap to point 55, and y54 rises 31% of the
        // vertical gap. For example, x53 = 200 and x55 = 150 give x54 = 169.
        float rightDx = Math.abs(points[p53] - points[p55]);
        float rightDy = Math.abs(points[p53 + 1] - points[p55 + 1]);
        int p54 = (54 - first) * 2;
        points[p54] = points[p53] - rightDx * 0.62f;
        points[p54 + 1] = points[p53 + 1] - rightDy * 0.31f;

        int p51 = (51 - first) * 2;
        // Point 52 mirrors this to the right of point 53, using the gap between points 51 and 53.
        float leftDx = Math.abs(points[p51] - points[p53]);
        float leftDy = Math.abs(points[p53 + 1] - points[p51 + 1]);
        int p52 = (52 - first) * 2;
        points[p52] = leftDx * 0.62f + points[p53];
        points[p52 + 1] = points[p53 + 1] - leftDy * 0.31f;

        matrix.reset();
        matrix.postRotate(degrees, pivot.x, pivot.y);
        // Rotating back by the positive angle returns the points to image space before they are
        // stored.
        matrix.mapPoints(points);
        for (int i = 0; i < 7; i++) {
            this.points.set(nosePoints[i] - 1, new PointF(points[i * 2], points[(i * 2) + 1]));
        }
    }
}
