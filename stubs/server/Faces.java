// Stand-in for the face finding of the face servers (Face++ Detect and the analysis backend). It is
// no face detector: it works from the picture's size and colours alone. The colour of the corners
// is the background; each band of columns holding pixels of another colour counts as one "face",
// so a blank or one-colour picture has none and patches side by side are several. The box of such
// a patch gives the landmarks (at a face's usual proportions), its left-right mirror likeness and
// the evenness of its brightness give the scores, its height to width the gender and the shape.
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public final class Faces {
    public final List<Face> faces = new ArrayList<>();
    private BufferedImage image;
    private int[] background;

    /** The faces of an encoded picture (JPEG, PNG), left to right; none if it cannot be decoded. */
    public static Faces read(byte[] bytes) {
        Faces found = new Faces();
        try {
            found.image = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return found;
        }
        if (found.image != null) {
            found.find();
        }
        return found;
    }

    private void find() {
        int w = image.getWidth();
        int h = image.getHeight();
        background = new int[3];
        int[][] corners = {{0, 0}, {w - 1, 0}, {0, h - 1}, {w - 1, h - 1}};
        for (int[] corner : corners) {
            int rgb = image.getRGB(corner[0], corner[1]);
            background[0] += (rgb >> 16 & 255) / 4;
            background[1] += (rgb >> 8 & 255) / 4;
            background[2] += (rgb & 255) / 4;
        }
        int start = -1;
        for (int x = 0; x <= w; x++) {
            boolean face = x < w && count(x, x + 1, 0, h) >= Math.max(2, h * 3 / 100);
            if (face && start < 0) {
                start = x;
            } else if (!face && start >= 0) {
                if (x - start >= w / 20) {
                    int top = 0;
                    while (top < h - 1 && count(start, x, top, top + 1) < (x - start) * 3 / 100 + 1) {
                        top++;
                    }
                    int bottom = h;
                    while (bottom > top + 1 && count(start, x, bottom - 1, bottom) < (x - start) * 3 / 100 + 1) {
                        bottom--;
                    }
                    faces.add(new Face(start, top, x, bottom));
                }
                start = -1;
            }
        }
    }

    private boolean differs(int x, int y) {
        int rgb = image.getRGB(x, y);
        return Math.abs((rgb >> 16 & 255) - background[0]) + Math.abs((rgb >> 8 & 255) - background[1])
                + Math.abs((rgb & 255) - background[2]) > 60;
    }

    private int count(int x0, int x1, int y0, int y1) {
        int n = 0;
        for (int x = x0; x < x1; x++) {
            for (int y = y0; y < y1; y++) {
                n += differs(x, y) ? 1 : 0;
            }
        }
        return n;
    }

    private double luminance(int x, int y) {
        int rgb = image.getRGB(x, y);
        return (0.299 * (rgb >> 16 & 255) + 0.587 * (rgb >> 8 & 255) + 0.114 * (rgb & 255)) / 255;
    }

    /** One patch: its box (right and bottom exclusive) and what its pixels say. */
    public final class Face {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        Face(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public int width() {
            return right - left;
        }

        public int height() {
            return bottom - top;
        }

        /** The box widened by a fifth on each side, as far as the picture goes: left, top, right, bottom. */
        public int[] widened() {
            return new int[]{Math.max(0, left - width() / 5), Math.max(0, top - height() / 5),
                    Math.min(image.getWidth(), right + width() / 5), Math.min(image.getHeight(), bottom + height() / 5)};
        }

        /** x and y of a point at fractions of the box. */
        public int[] at(double fx, double fy) {
            return new int[]{left + (int) (fx * width()), top + (int) (fy * height())};
        }

        /** 0 to 100: how alike the band between two heights (fractions of the box) is to its mirror image. */
        public double symmetry(double from, double to) {
            double diff = 0;
            int n = 0;
            for (int y = top + (int) (from * height()); y < top + (int) (to * height()); y++) {
                for (int x = 0; x < width() / 2; x++) {
                    diff += Math.abs(luminance(left + x, y) - luminance(right - 1 - x, y));
                    n++;
                }
            }
            return n == 0 ? 100 : 100 * (1 - diff / n);
        }

        /** 0 to 1: the mean brightness of the patch's own pixels. */
        public double brightness() {
            return stats()[0];
        }

        /** 0 to 100: 100 less the spread of the brightness of the patch's own pixels. */
        public double evenness() {
            return 100 * (1 - 2 * stats()[1]);
        }

        private double[] stats() {
            double sum = 0;
            double squares = 0;
            int n = 0;
            for (int y = top; y < bottom; y++) {
                for (int x = left; x < right; x++) {
                    if (differs(x, y)) {
                        double l = luminance(x, y);
                        sum += l;
                        squares += l * l;
                        n++;
                    }
                }
            }
            double mean = sum / n;
            return new double[]{mean, Math.sqrt(Math.max(0, squares / n - mean * mean))};
        }

        /** 0 to 1: the share of the box's pixels (or of one row, at a fraction of its height) that are the patch's. */
        public double fill(double row) {
            int y = row < 0 ? top : top + (int) (row * height());
            int rows = row < 0 ? height() : 1;
            return count(left, right, y, y + rows) / (double) (width() * rows);
        }

        /** 0 to 100: the mean of the whole patch's mirror likeness and evenness. */
        public double beauty() {
            return (symmetry(0, 1) + evenness()) / 2;
        }

        /** Taller than 1.25 times its width reads as female. */
        public boolean female() {
            return height() > 1.25 * width();
        }

        /** Uneven brightness (texture) reads older: 18 for an even patch. */
        public int age() {
            return 18 + (int) Math.round((100 - evenness()) / 2);
        }
    }
}
