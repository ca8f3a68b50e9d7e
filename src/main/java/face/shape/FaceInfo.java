package face.shape;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Face landmarks as found by the detector: 77 points addressed by 1-based numbers, the list slot
 * for number n is n - 1. Points 39 and 40 are the left and right pupil.
 */
public class FaceInfo {
    public ArrayList<PointF> points = new ArrayList<>();
    /**
     * Roll of the face in degrees, from pupil 39 towards pupil 40.
     */
    public double angle;
    public PointF faceCenter = new PointF();
    public PointF eyeCenter = new PointF();

    /**
     * Sets angle and faceCenter from the points; the centre lies between the upper lids (33, 43)
     * and the lower lip (76, 74).
     */
    public void update() {
        if (this.points.size() != 0) {
            PointF from = pointAt(39);
            PointF to = pointAt(40);
            this.angle = Math.toDegrees(Math.atan2(to.y - from.y, to.x - from.x));
            this.faceCenter = midpointOf(midpoint(33, 43), midpoint(76, 74));
        }
    }

    public void scale(float scaleX, float scaleY) {
        for (PointF point : this.points) {
            point.x *= scaleX;
            point.y *= scaleY;
        }
        update();
    }

    /**
     * Reads "x,y,x,y,..." into the points; nothing is updated.
     */
    public final void loadPoints(String data) {
        this.points.clear();
        String[] values = data.split(",");
        for (int i = 0; i + 1 < values.length; i += 2) {
            this.points.add(new PointF(Float.parseFloat(values[i].trim()), Float.parseFloat(values[i + 1].trim())));
        }
    }

    /**
     * Copies each point, so the two share no PointF, and updates.
     */
    public final void assignFrom(FaceInfo other) {
        this.points.clear();
        for (PointF point : other.points) {
            this.points.add(new PointF(point.x, point.y));
        }
        update();
    }

    /**
     * The points as "x,y,x,y,...", the form loadPoints reads.
     */
    public final String pointsText() {
        StringBuilder text = new StringBuilder();
        for (PointF point : this.points) {
            text.append(text.length() == 0 ? "" : ",").append(point.x).append(',').append(point.y);
        }
        return text.toString();
    }

    public final PointF pointAt(int index) {
        return this.points.get(index - 1);
    }

    public final PointF midpoint(int first, int second) {
        return midpointOf(pointAt(first), pointAt(second));
    }

    public final PointF midpointOf(PointF first, PointF second) {
        return new PointF((first.x + second.x) / 2.0f, (first.y + second.y) / 2.0f);
    }

    public final double distance(int first, int second) {
        PointF a = pointAt(first);
        PointF b = pointAt(second);
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    /**
     * Direction in degrees from point second towards point first.
     */
    public final double angleOf(int first, int second) {
        PointF a = pointAt(first);
        PointF b = pointAt(second);
        return Math.toDegrees(Math.atan2(a.y - b.y, a.x - b.x));
    }
}
