/*
 * Builds the outline of a shape inside a rectangle from a ShapeModel's four corner treatments and
 * four edge treatments, writing it into a Path the caller supplies. calculatePath first computes,
 * for each of four corners, its path and two transforms: one puts the corner at a rectangle
 * vertex, the other puts the following edge at that corner's end. It then walks the corners in
 * order, joining each one to the next with its edge. Edges that overlap a corner, found with
 * intersectsCorner, go into a separate path that is unioned into the result at the end. When an
 * EdgeCallback is passed, copies of each corner and edge path with its transform are stored on the
 * callback's drawable.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

import app.corner.CornerTreatment;

public final class ShapePathBuilder {

    /**
     * Indexed 0 to 3 by corner. cornerPaths[i] holds corner i in its own local frame,
     * cornerTransforms[i] places it at its vertex, and edgeTransforms[i] places edge i at corner
     * i's end. Every calculatePath call overwrites all three, so calls must not overlap.
     */
    public final ShapePath[] cornerPaths;
    public final Matrix[] cornerTransforms;
    public final Matrix[] edgeTransforms;
    public final PointF scratchPoint;
    public final Path edgePath;
    public final Path rectPath;
    public final ShapePath edgeCurve;
    /**
     * In calculatePath, startPoint, endPoint, cornerEnd and edgeStartPoint all alias this one
     * array. Each mapped value must be read before the next mapPoints into it. pointBuffer2 holds
     * the next corner's start while this holds the current corner's end.
     */
    public final float[] pointBuffer;
    public final float[] pointBuffer2;
    public final Path cornerScratch;

    /**
     * Set to true in the constructor and final, so calculatePath always runs the overlap check.
     */
    public final boolean clipOverlap;
    public final Path intersectPath;

    public final void calculatePath(ShapeModel shapeModel, float interpolation, RectF rectF,
                                    EdgeCallback cb, Path path) {
        float cornerX;
        float cornerY;
        // Paths are rewound rather than reset so their storage is reused. rectPath becomes the
        // bounding rectangle traced clockwise.
        path.rewind();
        this.edgePath.rewind();
        this.rectPath.rewind();
        this.rectPath.addRect(rectF, Path.Direction.CW);

        for (int i = 0; i < 4; i++) {
            CornerSize cornerSize;
            // Corner i takes its size and treatment from the model slot chosen here. Index 0 falls
            // through to the topLeft slots.
            if (i == 1) {
                cornerSize = shapeModel.topRightSize;
            } else if (i == 2) {
                cornerSize = shapeModel.bottomRightSize;
            } else if (i == 3) {
                cornerSize = shapeModel.bottomLeftSize;
            } else {
                cornerSize = shapeModel.topLeftSize;
            }
            CornerTreatment cornerTreatment = i == 1 ? shapeModel.topRightTreatment : i == 2 ? shapeModel.bottomRightTreatment : i == 3 ? shapeModel.bottomLeftTreatment : shapeModel.topLeftTreatment;
            ShapePath shapePath = this.cornerPaths[i];
            cornerTreatment.getCornerPath(interpolation, cornerSize.getCornerSize(rectF), shapePath);
            int next = i + 1;
            // Rotation is ((i + 1) % 4) * 90, which gives 90, 180, 270 and 0 degrees for i = 0 to
            // 3. Each corner's local path is turned a quarter turn more than the one before.
            float angle = (next % 4) * 90;
            this.cornerTransforms[i].reset();
            PointF pointF = this.scratchPoint;
            // Vertices, for i = 0 to 3, are (right, top), (right, bottom), (left, bottom) and
            // (left, top).
            if (i == 1) {
                cornerX = rectF.right;
                cornerY = rectF.bottom;
            } else if (i == 2) {
                cornerX = rectF.left;
                cornerY = rectF.bottom;
            } else if (i != 3) {
                cornerX = rectF.right;
                cornerY = rectF.top;
            } else {
                cornerX = rectF.left;
                cornerY = rectF.top;
            }
            pointF.set(cornerX, cornerY);
            // setTranslate followed by preRotate gives a matrix that rotates a point first and
            // then moves it. The corner's local origin therefore lands on the vertex.
            this.cornerTransforms[i].setTranslate(pointF.x, pointF.y);
            this.cornerTransforms[i].preRotate(angle);
            float[] point = this.pointBuffer;
            point[0] = shapePath.endX;
            point[1] = shapePath.endY;
            // The corner's end, mapped to view space, becomes the origin of the edge that follows
            // it, with the same rotation.
            this.cornerTransforms[i].mapPoints(point);
            this.edgeTransforms[i].reset();
            this.edgeTransforms[i].setTranslate(point[0], point[1]);
            this.edgeTransforms[i].preRotate(angle);
        }
        for (int i = 0; i < 4; i++) {
            ShapePath cornerPath = this.cornerPaths[i];
            float[] startPoint = this.pointBuffer;
            startPoint[0] = cornerPath.startX;
            startPoint[1] = cornerPath.startY;
            this.cornerTransforms[i].mapPoints(startPoint);
            if (i == 0) {
                // The first corner's start opens the contour. Each later start is joined by a
                // straight line from the previous edge's end.
                path.moveTo(startPoint[0], startPoint[1]);
            } else {
                path.lineTo(startPoint[0], startPoint[1]);
            }
            this.cornerPaths[i].addToPath(this.cornerTransforms[i], path);
            if (cb != null) {
                Matrix matrix = this.cornerTransforms[i];
                ShapeDrawable drawable = cb.drawable;
                // Flags 0 to 3 are cleared here for the corners, and flags 4 to 7 below for the
                // edges.
                drawable.dirtyFlags.set(i, false);
                cornerPath.addConnectingShadow(cornerPath.endShadowAngle);
                // The operations list and the matrix are copied because cornerPaths and
                // cornerTransforms are overwritten on the next call. addConnectingShadow runs
                // first, so the copy includes what it adds.
                drawable.cornerSnapshots[i] = new PathSnapshot(new ArrayList<>(cornerPath.operations), new Matrix(matrix));
            }
            int next = (i + 1) % 4;
            float[] endPoint = this.pointBuffer;
            endPoint[0] = cornerPath.endX;
            endPoint[1] = cornerPath.endY;
            this.cornerTransforms[i].mapPoints(endPoint);
            float[] nextStartPoint = this.pointBuffer2;
            ShapePath nextCornerPath = this.cornerPaths[next];
            nextStartPoint[0] = nextCornerPath.startX;
            nextStartPoint[1] = nextCornerPath.startY;
            this.cornerTransforms[next].mapPoints(nextStartPoint);
            // Straight distance from this corner's end to the next corner's start, minus 0.001 and
            // clamped at 0. Ends at (100, 10) and (100, 90) give 79.999; corners that touch give
            // 0.
            float edgeLength = Math.max(((float) Math.hypot(endPoint[0] - nextStartPoint[0], endPoint[1] - nextStartPoint[1])) - 0.001f, 0.0f);
            float[] cornerEnd = this.pointBuffer;
            cornerEnd[0] = cornerPath.endX;
            cornerEnd[1] = cornerPath.endY;
            this.cornerTransforms[i].mapPoints(cornerEnd);
            // Distance from the corner's end to the rectangle's center, measured on x for i = 1
            // and 3 and on y otherwise. In a (0, 0, 100, 100) rectangle, an end at (100, 10) with
            // i = 0 gives |50 - 10| = 40.
            float centerDistance = Math.abs((i == 1 || i == 3) ? rectF.centerX() - cornerEnd[0] : rectF.centerY() - cornerEnd[1]);
            ShapePath edge = this.edgeCurve;
            // The single edgeCurve is reused for all four edges, so it is reset before each one.
            edge.reset(0.0f, 270.0f, 0.0f);
            EdgeTreatment edgeTreatment = i == 1 ? shapeModel.rightEdge : i == 2 ? shapeModel.bottomEdge : i == 3 ? shapeModel.leftEdge : shapeModel.topEdge;
            edgeTreatment.getEdgePath(edgeLength, centerDistance, interpolation, edge);
            // The edge is drawn into a scratch path only for the overlap test. intersectsCorner
            // changes that path, so it is not added to any output.
            Path edgeScratch = this.cornerScratch;
            edgeScratch.reset();
            edge.addToPath(this.edgeTransforms[i], edgeScratch);
            // An edge that overlaps one of its corners is collected in the separate edge path
            if (this.clipOverlap && (intersectsCorner(edgeScratch, i) || intersectsCorner(edgeScratch, next))) {
                edgeScratch.op(edgeScratch, this.rectPath, Path.Op.DIFFERENCE);
                float[] edgeStartPoint = this.pointBuffer;
                edgeStartPoint[0] = edge.startX;
                edgeStartPoint[1] = edge.startY;
                this.edgeTransforms[i].mapPoints(edgeStartPoint);
                // An overlapping edge starts its own contour in edgePath at its mapped start point
                // instead of continuing the main contour.
                this.edgePath.moveTo(edgeStartPoint[0], edgeStartPoint[1]);
                edge.addToPath(this.edgeTransforms[i], this.edgePath);
            } else {
                // Otherwise the edge continues the main contour straight from the corner's end.
                edge.addToPath(this.edgeTransforms[i], path);
            }
            if (cb != null) {
                Matrix matrix = this.edgeTransforms[i];
                ShapeDrawable drawable = cb.drawable;
                drawable.dirtyFlags.set(i + 4, false);
                edge.addConnectingShadow(edge.endShadowAngle);
                drawable.edgeSnapshots[i] = new PathSnapshot(new ArrayList<>(edge.operations), new Matrix(matrix));
            }
        }
        // close joins the last edge's end back to the first corner's start.
        path.close();
        this.edgePath.close();
        if (!this.edgePath.isEmpty()) {
            // The union runs only when at least one edge was moved into edgePath.
            path.op(this.edgePath, Path.Op.UNION);
        }
    }

    /**
     * Each of the four slots gets its own ShapePath and Matrices, so corners never share path or
     * matrix objects.
     */
    public ShapePathBuilder() {
        this.clipOverlap = true;
        this.cornerPaths = new ShapePath[4];
        this.cornerTransforms = new Matrix[4];
        this.edgeTransforms = new Matrix[4];
        this.scratchPoint = new PointF();
        this.edgePath = new Path();
        this.rectPath = new Path();
        this.edgeCurve = new ShapePath();
        this.pointBuffer = new float[2];
        this.pointBuffer2 = new float[2];
        this.cornerScratch = new Path();
        this.intersectPath = new Path();
        for (int i = 0; i < 4; i++) {
            this.cornerPaths[i] = new ShapePath();
            this.cornerTransforms[i] = new Matrix();
            this.edgeTransforms[i] = new Matrix();
        }
    }

    // Intersects the given path with the corner's path; the given path is modified.
    public final boolean intersectsCorner(Path path, int i) {
        // intersectPath is a field reused by every call. It ends up holding corner i placed with
        // its transform.
        this.intersectPath.reset();
        ShapePath shapePath = this.cornerPaths[i];
        Matrix matrix = this.cornerTransforms[i];
        shapePath.addToPath(matrix, this.intersectPath);
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        this.intersectPath.computeBounds(rectF, true);
        // The given path is replaced by its intersection with the corner.
        path.op(this.intersectPath, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        // True when the intersection's bounds have positive width and height. An edge that misses
        // the corner leaves empty bounds and gives false.
        return !rectF.isEmpty() || (rectF.width() > 1.0f && rectF.height() > 1.0f);
    }

    /**
     * INSTANCE is created when InstanceHolder is first used, and Java class initialization makes
     * that happen only once.
     */
    public static final class InstanceHolder {
        public static final ShapePathBuilder INSTANCE = new ShapePathBuilder();
    }
}
