/*
 * Holds a set of named facial landmark points as a mutable JavaBean: 83 private Point fields, each
 * paired with one public getter and one public setter that read or replace just that field. An
 * instance starts with every field null from the no-argument constructor, and a caller fills it
 * through the setters in any order. Nothing here checks, derives or relates one point to another.
 * Fields, getters and setters all follow the same alphabetical order of names, so each group of
 * features sits together in all three runs.
 */
package com.sollavex.face_plus.bean;

import com.evvemex.analyse.http.bean.Point;

/**
 * Adds no equals, hashCode or toString, so two instances holding the same points are unequal under
 * equals unless they are the same object, and printing one shows only the class name and hash.
 * Every method is a single field read or write, so the class keeps no invariant between fields: a
 * Landmark may have some points set and others still null.
 */
public class Landmark {

	/**
	 * Face outline: one chin point plus two runs numbered 1 to 9, 19 fields in all. The code
	 * attaches no order or spacing to the numbers; only the caller that fills them knows what
	 * index 1 or 9 stands for, and nothing stops a run from being partly filled.
	 */
	private Point contour_chin;
	private Point contour_left1;
	private Point contour_left2;
	private Point contour_left3;
	private Point contour_left4;
	private Point contour_left5;
	private Point contour_left6;
	private Point contour_left7;
	private Point contour_left8;
	private Point contour_left9;
	private Point contour_right1;
	private Point contour_right2;
	private Point contour_right3;
	private Point contour_right4;
	private Point contour_right5;
	private Point contour_right6;
	private Point contour_right7;
	private Point contour_right8;
	private Point contour_right9;
	/**
	 * Ten left-eye points; the same ten suffixes recur for the right eye, so feature code written
	 * for one side can be repeated for the other by swapping the prefix. Which side counts as
	 * left, the viewer's or the face's, is not fixed by this class.
	 */
	private Point left_eye_bottom;
	private Point left_eye_center;
	private Point left_eye_left_corner;
	private Point left_eye_lower_left_quarter;
	private Point left_eye_lower_right_quarter;
	private Point left_eye_pupil;
	private Point left_eye_right_corner;
	private Point left_eye_top;
	private Point left_eye_upper_left_quarter;
	private Point left_eye_upper_right_quarter;
	/**
	 * Eight left-eyebrow points: two corners, plus a middle and two quarter points on each of the
	 * upper and lower edges, matched one for one by the right-eyebrow group.
	 */
	private Point left_eyebrow_left_corner;
	private Point left_eyebrow_lower_left_quarter;
	private Point left_eyebrow_lower_middle;
	private Point left_eyebrow_lower_right_quarter;
	private Point left_eyebrow_right_corner;
	private Point left_eyebrow_upper_left_quarter;
	private Point left_eyebrow_upper_middle;
	private Point left_eyebrow_upper_right_quarter;
	/**
	 * Eighteen mouth points: two corners, and for each lip a top, a bottom and two runs of three
	 * numbered contour points; as with the face outline, the numbering carries no meaning inside
	 * this class.
	 */
	private Point mouth_left_corner;
	private Point mouth_lower_lip_bottom;
	private Point mouth_lower_lip_left_contour1;
	private Point mouth_lower_lip_left_contour2;
	private Point mouth_lower_lip_left_contour3;
	private Point mouth_lower_lip_right_contour1;
	private Point mouth_lower_lip_right_contour2;
	private Point mouth_lower_lip_right_contour3;
	private Point mouth_lower_lip_top;
	private Point mouth_right_corner;
	private Point mouth_upper_lip_bottom;
	private Point mouth_upper_lip_left_contour1;
	private Point mouth_upper_lip_left_contour2;
	private Point mouth_upper_lip_left_contour3;
	private Point mouth_upper_lip_right_contour1;
	private Point mouth_upper_lip_right_contour2;
	private Point mouth_upper_lip_right_contour3;
	private Point mouth_upper_lip_top;
	/**
	 * Ten nose points: two runs of three numbered contour points, a lower-middle contour point,
	 * and left, right and tip points.
	 */
	private Point nose_contour_left1;
	private Point nose_contour_left2;
	private Point nose_contour_left3;
	private Point nose_contour_lower_middle;
	private Point nose_contour_right1;
	private Point nose_contour_right2;
	private Point nose_contour_right3;
	private Point nose_left;
	private Point nose_right;
	private Point nose_tip;
	/**
	 * Right-eye group, named to mirror the left-eye group field for field, so a lookup for one
	 * side maps to the other by changing only the prefix.
	 */
	private Point right_eye_bottom;
	private Point right_eye_center;
	private Point right_eye_left_corner;
	private Point right_eye_lower_left_quarter;
	private Point right_eye_lower_right_quarter;
	private Point right_eye_pupil;
	private Point right_eye_right_corner;
	private Point right_eye_top;
	private Point right_eye_upper_left_quarter;
	private Point right_eye_upper_right_quarter;
	/**
	 * Right-eyebrow group, the mirror of the left-eyebrow group; it closes the field list, and the
	 * getters and setters below repeat this same order.
	 */
	private Point right_eyebrow_left_corner;
	private Point right_eyebrow_lower_left_quarter;
	private Point right_eyebrow_lower_middle;
	private Point right_eyebrow_lower_right_quarter;
	private Point right_eyebrow_right_corner;
	private Point right_eyebrow_upper_left_quarter;
	private Point right_eyebrow_upper_middle;
	private Point right_eyebrow_upper_right_quarter;

	/**
	 * Written out so a public no-argument constructor stays available even if another constructor
	 * is added, since Java drops the implicit one as soon as any constructor is declared; it sets
	 * nothing, leaving all 83 fields null.
	 */
	public Landmark() {

	}

	/**
	 * Each getter returns the stored reference as is, with no copy and no default: an unset point
	 * comes back as null, so callers must check before reading coordinates. A JavaBeans
	 * introspector derives the property name by lowering the first letter of what follows get, so
	 * getContour_chin yields contour_chin, the field's own name; renaming a getter changes the
	 * property name any such tool sees.
	 */
	public Point getContour_chin() {
		return contour_chin;
	}

	/**
	 * Numbered points each have their own accessor rather than an index into an array, so walking
	 * contour_left1 to contour_left9 takes nine separate calls, and adding a tenth point needs a
	 * new field, getter and setter.
	 */
	public Point getContour_left1() {
		return contour_left1;
	}

	public Point getContour_left2() {
		return contour_left2;
	}

	public Point getContour_left3() {
		return contour_left3;
	}

	public Point getContour_left4() {
		return contour_left4;
	}

	public Point getContour_left5() {
		return contour_left5;
	}

	public Point getContour_left6() {
		return contour_left6;
	}

	public Point getContour_left7() {
		return contour_left7;
	}

	public Point getContour_left8() {
		return contour_left8;
	}

	public Point getContour_left9() {
		return contour_left9;
	}

	/**
	 * Right-contour getters follow the same pattern; nothing checks that the left and right runs
	 * are filled to the same count.
	 */
	public Point getContour_right1() {
		return contour_right1;
	}

	public Point getContour_right2() {
		return contour_right2;
	}

	public Point getContour_right3() {
		return contour_right3;
	}

	public Point getContour_right4() {
		return contour_right4;
	}

	public Point getContour_right5() {
		return contour_right5;
	}

	public Point getContour_right6() {
		return contour_right6;
	}

	public Point getContour_right7() {
		return contour_right7;
	}

	public Point getContour_right8() {
		return contour_right8;
	}

	public Point getContour_right9() {
		return contour_right9;
	}

	/**
	 * Left-eye getters start here; each returns the field of the same name, so under the same
	 * naming rule getLeft_eye_pupil yields property left_eye_pupil.
	 */
	public Point getLeft_eye_bottom() {
		return left_eye_bottom;
	}

	public Point getLeft_eye_center() {
		return left_eye_center;
	}

	public Point getLeft_eye_left_corner() {
		return left_eye_left_corner;
	}

	public Point getLeft_eye_lower_left_quarter() {
		return left_eye_lower_left_quarter;
	}

	public Point getLeft_eye_lower_right_quarter() {
		return left_eye_lower_right_quarter;
	}

	public Point getLeft_eye_pupil() {
		return left_eye_pupil;
	}

	public Point getLeft_eye_right_corner() {
		return left_eye_right_corner;
	}

	public Point getLeft_eye_top() {
		return left_eye_top;
	}

	public Point getLeft_eye_upper_left_quarter() {
		return left_eye_upper_left_quarter;
	}

	public Point getLeft_eye_upper_right_quarter() {
		return left_eye_upper_right_quarter;
	}

	/**
	 * Left-eyebrow getters; like every getter here they have no side effects, so calling them in
	 * any order or repeatedly gives the same result until a setter runs.
	 */
	public Point getLeft_eyebrow_left_corner() {
		return left_eyebrow_left_corner;
	}

	public Point getLeft_eyebrow_lower_left_quarter() {
		return left_eyebrow_lower_left_quarter;
	}

	public Point getLeft_eyebrow_lower_middle() {
		return left_eyebrow_lower_middle;
	}

	public Point getLeft_eyebrow_lower_right_quarter() {
		return left_eyebrow_lower_right_quarter;
	}

	public Point getLeft_eyebrow_right_corner() {
		return left_eyebrow_right_corner;
	}

	public Point getLeft_eyebrow_upper_left_quarter() {
		return left_eyebrow_upper_left_quarter;
	}

	public Point getLeft_eyebrow_upper_middle() {
		return left_eyebrow_upper_middle;
	}

	public Point getLeft_eyebrow_upper_right_quarter() {
		return left_eyebrow_upper_right_quarter;
	}

	/**
	 * Getters for all 18 mouth fields, in field order; the upper and lower lip contour runs each
	 * have three getters numbered 1 to 3.
	 */
	public Point getMouth_left_corner() {
		return mouth_left_corner;
	}

	public Point getMouth_lower_lip_bottom() {
		return mouth_lower_lip_bottom;
	}

	public Point getMouth_lower_lip_left_contour1() {
		return mouth_lower_lip_left_contour1;
	}

	public Point getMouth_lower_lip_left_contour2() {
		return mouth_lower_lip_left_contour2;
	}

	public Point getMouth_lower_lip_left_contour3() {
		return mouth_lower_lip_left_contour3;
	}

	public Point getMouth_lower_lip_right_contour1() {
		return mouth_lower_lip_right_contour1;
	}

	public Point getMouth_lower_lip_right_contour2() {
		return mouth_lower_lip_right_contour2;
	}

	public Point getMouth_lower_lip_right_contour3() {
		return mouth_lower_lip_right_contour3;
	}

	public Point getMouth_lower_lip_top() {
		return mouth_lower_lip_top;
	}

	public Point getMouth_right_corner() {
		return mouth_right_corner;
	}

	public Point getMouth_upper_lip_bottom() {
		return mouth_upper_lip_bottom;
	}

	public Point getMouth_upper_lip_left_contour1() {
		return mouth_upper_lip_left_contour1;
	}

	public Point getMouth_upper_lip_left_contour2() {
		return mouth_upper_lip_left_contour2;
	}

	public Point getMouth_upper_lip_left_contour3() {
		return mouth_upper_lip_left_contour3;
	}

	public Point getMouth_upper_lip_right_contour1() {
		return mouth_upper_lip_right_contour1;
	}

	public Point getMouth_upper_lip_right_contour2() {
		return mouth_upper_lip_right_contour2;
	}

	public Point getMouth_upper_lip_right_contour3() {
		return mouth_upper_lip_right_contour3;
	}

	public Point getMouth_upper_lip_top() {
		return mouth_upper_lip_top;
	}

	/**
	 * Nose getters; getNose_left and getNose_right read fields separate from the nose contour
	 * runs, so filling one set does not fill the other.
	 */
	public Point getNose_contour_left1() {
		return nose_contour_left1;
	}

	public Point getNose_contour_left2() {
		return nose_contour_left2;
	}

	public Point getNose_contour_left3() {
		return nose_contour_left3;
	}

	public Point getNose_contour_lower_middle() {
		return nose_contour_lower_middle;
	}

	public Point getNose_contour_right1() {
		return nose_contour_right1;
	}

	public Point getNose_contour_right2() {
		return nose_contour_right2;
	}

	public Point getNose_contour_right3() {
		return nose_contour_right3;
	}

	public Point getNose_left() {
		return nose_left;
	}

	public Point getNose_right() {
		return nose_right;
	}

	public Point getNose_tip() {
		return nose_tip;
	}

	/**
	 * Right-eye getters, one per right-eye field, matching the left-eye getters suffix for suffix.
	 */
	public Point getRight_eye_bottom() {
		return right_eye_bottom;
	}

	public Point getRight_eye_center() {
		return right_eye_center;
	}

	public Point getRight_eye_left_corner() {
		return right_eye_left_corner;
	}

	public Point getRight_eye_lower_left_quarter() {
		return right_eye_lower_left_quarter;
	}

	public Point getRight_eye_lower_right_quarter() {
		return right_eye_lower_right_quarter;
	}

	public Point getRight_eye_pupil() {
		return right_eye_pupil;
	}

	public Point getRight_eye_right_corner() {
		return right_eye_right_corner;
	}

	public Point getRight_eye_top() {
		return right_eye_top;
	}

	public Point getRight_eye_upper_left_quarter() {
		return right_eye_upper_left_quarter;
	}

	public Point getRight_eye_upper_right_quarter() {
		return right_eye_upper_right_quarter;
	}

	/**
	 * Right-eyebrow getters close the run of 83 getters; the setters that follow repeat the same
	 * order, one setter per getter.
	 */
	public Point getRight_eyebrow_left_corner() {
		return right_eyebrow_left_corner;
	}

	public Point getRight_eyebrow_lower_left_quarter() {
		return right_eyebrow_lower_left_quarter;
	}

	public Point getRight_eyebrow_lower_middle() {
		return right_eyebrow_lower_middle;
	}

	public Point getRight_eyebrow_lower_right_quarter() {
		return right_eyebrow_lower_right_quarter;
	}

	public Point getRight_eyebrow_right_corner() {
		return right_eyebrow_right_corner;
	}

	public Point getRight_eyebrow_upper_left_quarter() {
		return right_eyebrow_upper_left_quarter;
	}

	public Point getRight_eyebrow_upper_middle() {
		return right_eyebrow_upper_middle;
	}

	public Point getRight_eyebrow_upper_right_quarter() {
		return right_eyebrow_upper_right_quarter;
	}

	/**
	 * Each setter stores the given reference directly, replacing any earlier value. It accepts
	 * null, which clears that point, and keeps no copy: if Point can be changed, later changes by
	 * the caller show through this Landmark, and one Point passed to two setters is shared by both
	 * fields.
	 */
	public void setContour_chin(Point contour_chin) {
		this.contour_chin = contour_chin;
	}

	/**
	 * Numbered setters are independent: setting contour_left2 does not require contour_left1
	 * first, so a partly filled run is a state the class permits.
	 */
	public void setContour_left1(Point contour_left1) {
		this.contour_left1 = contour_left1;
	}

	public void setContour_left2(Point contour_left2) {
		this.contour_left2 = contour_left2;
	}

	public void setContour_left3(Point contour_left3) {
		this.contour_left3 = contour_left3;
	}

	public void setContour_left4(Point contour_left4) {
		this.contour_left4 = contour_left4;
	}

	public void setContour_left5(Point contour_left5) {
		this.contour_left5 = contour_left5;
	}

	public void setContour_left6(Point contour_left6) {
		this.contour_left6 = contour_left6;
	}

	public void setContour_left7(Point contour_left7) {
		this.contour_left7 = contour_left7;
	}

	public void setContour_left8(Point contour_left8) {
		this.contour_left8 = contour_left8;
	}

	public void setContour_left9(Point contour_left9) {
		this.contour_left9 = contour_left9;
	}

	/**
	 * Right-contour setters; setting the same index twice keeps only the last value, since each
	 * call is a plain overwrite.
	 */
	public void setContour_right1(Point contour_right1) {
		this.contour_right1 = contour_right1;
	}

	public void setContour_right2(Point contour_right2) {
		this.contour_right2 = contour_right2;
	}

	public void setContour_right3(Point contour_right3) {
		this.contour_right3 = contour_right3;
	}

	public void setContour_right4(Point contour_right4) {
		this.contour_right4 = contour_right4;
	}

	public void setContour_right5(Point contour_right5) {
		this.contour_right5 = contour_right5;
	}

	public void setContour_right6(Point contour_right6) {
		this.contour_right6 = contour_right6;
	}

	public void setContour_right7(Point contour_right7) {
		this.contour_right7 = contour_right7;
	}

	public void setContour_right8(Point contour_right8) {
		this.contour_right8 = contour_right8;
	}

	public void setContour_right9(Point contour_right9) {
		this.contour_right9 = contour_right9;
	}

	/**
	 * Left-eye setters; for example, setLeft_eye_pupil(p) followed by getLeft_eye_pupil() returns
	 * p itself, the same object, not an equal copy.
	 */
	public void setLeft_eye_bottom(Point left_eye_bottom) {
		this.left_eye_bottom = left_eye_bottom;
	}

	public void setLeft_eye_center(Point left_eye_center) {
		this.left_eye_center = left_eye_center;
	}

	public void setLeft_eye_left_corner(Point left_eye_left_corner) {
		this.left_eye_left_corner = left_eye_left_corner;
	}

	public void setLeft_eye_lower_left_quarter(Point left_eye_lower_left_quarter) {
		this.left_eye_lower_left_quarter = left_eye_lower_left_quarter;
	}

	public void setLeft_eye_lower_right_quarter(Point left_eye_lower_right_quarter) {
		this.left_eye_lower_right_quarter = left_eye_lower_right_quarter;
	}

	public void setLeft_eye_pupil(Point left_eye_pupil) {
		this.left_eye_pupil = left_eye_pupil;
	}

	public void setLeft_eye_right_corner(Point left_eye_right_corner) {
		this.left_eye_right_corner = left_eye_right_corner;
	}

	public void setLeft_eye_top(Point left_eye_top) {
		this.left_eye_top = left_eye_top;
	}

	public void setLeft_eye_upper_left_quarter(Point left_eye_upper_left_quarter) {
		this.left_eye_upper_left_quarter = left_eye_upper_left_quarter;
	}

	public void setLeft_eye_upper_right_quarter(Point left_eye_upper_right_quarter) {
		this.left_eye_upper_right_quarter = left_eye_upper_right_quarter;
	}

	/**
	 * Left-eyebrow setters; none of them checks that the point lies near the eye or any other
	 * feature, so geometric checks belong to the caller.
	 */
	public void setLeft_eyebrow_left_corner(Point left_eyebrow_left_corner) {
		this.left_eyebrow_left_corner = left_eyebrow_left_corner;
	}

	public void setLeft_eyebrow_lower_left_quarter(Point left_eyebrow_lower_left_quarter) {
		this.left_eyebrow_lower_left_quarter = left_eyebrow_lower_left_quarter;
	}

	public void setLeft_eyebrow_lower_middle(Point left_eyebrow_lower_middle) {
		this.left_eyebrow_lower_middle = left_eyebrow_lower_middle;
	}

	public void setLeft_eyebrow_lower_right_quarter(Point left_eyebrow_lower_right_quarter) {
		this.left_eyebrow_lower_right_quarter = left_eyebrow_lower_right_quarter;
	}

	public void setLeft_eyebrow_right_corner(Point left_eyebrow_right_corner) {
		this.left_eyebrow_right_corner = left_eyebrow_right_corner;
	}

	public void setLeft_eyebrow_upper_left_quarter(Point left_eyebrow_upper_left_quarter) {
		this.left_eyebrow_upper_left_quarter = left_eyebrow_upper_left_quarter;
	}

	public void setLeft_eyebrow_upper_middle(Point left_eyebrow_upper_middle) {
		this.left_eyebrow_upper_middle = left_eyebrow_upper_middle;
	}

	public void setLeft_eyebrow_upper_right_quarter(Point left_eyebrow_upper_right_quarter) {
		this.left_eyebrow_upper_right_quarter = left_eyebrow_upper_right_quarter;
	}

	/**
	 * Mouth setters; the corner, top and bottom setters do not touch the numbered lip contour
	 * fields, so each of the 18 mouth fields must be set on its own.
	 */
	public void setMouth_left_corner(Point mouth_left_corner) {
		this.mouth_left_corner = mouth_left_corner;
	}

	public void setMouth_lower_lip_bottom(Point mouth_lower_lip_bottom) {
		this.mouth_lower_lip_bottom = mouth_lower_lip_bottom;
	}

	public void setMouth_lower_lip_left_contour1(Point mouth_lower_lip_left_contour1) {
		this.mouth_lower_lip_left_contour1 = mouth_lower_lip_left_contour1;
	}

	public void setMouth_lower_lip_left_contour2(Point mouth_lower_lip_left_contour2) {
		this.mouth_lower_lip_left_contour2 = mouth_lower_lip_left_contour2;
	}

	public void setMouth_lower_lip_left_contour3(Point mouth_lower_lip_left_contour3) {
		this.mouth_lower_lip_left_contour3 = mouth_lower_lip_left_contour3;
	}

	public void setMouth_lower_lip_right_contour1(Point mouth_lower_lip_right_contour1) {
		this.mouth_lower_lip_right_contour1 = mouth_lower_lip_right_contour1;
	}

	public void setMouth_lower_lip_right_contour2(Point mouth_lower_lip_right_contour2) {
		this.mouth_lower_lip_right_contour2 = mouth_lower_lip_right_contour2;
	}

	public void setMouth_lower_lip_right_contour3(Point mouth_lower_lip_right_contour3) {
		this.mouth_lower_lip_right_contour3 = mouth_lower_lip_right_contour3;
	}

	public void setMouth_lower_lip_top(Point mouth_lower_lip_top) {
		this.mouth_lower_lip_top = mouth_lower_lip_top;
	}

	public void setMouth_right_corner(Point mouth_right_corner) {
		this.mouth_right_corner = mouth_right_corner;
	}

	public void setMouth_upper_lip_bottom(Point mouth_upper_lip_bottom) {
		this.mouth_upper_lip_bottom = mouth_upper_lip_bottom;
	}

	public void setMouth_upper_lip_left_contour1(Point mouth_upper_lip_left_contour1) {
		this.mouth_upper_lip_left_contour1 = mouth_upper_lip_left_contour1;
	}

	public void setMouth_upper_lip_left_contour2(Point mouth_upper_lip_left_contour2) {
		this.mouth_upper_lip_left_contour2 = mouth_upper_lip_left_contour2;
	}

	public void setMouth_upper_lip_left_contour3(Point mouth_upper_lip_left_contour3) {
		this.mouth_upper_lip_left_contour3 = mouth_upper_lip_left_contour3;
	}

	public void setMouth_upper_lip_right_contour1(Point mouth_upper_lip_right_contour1) {
		this.mouth_upper_lip_right_contour1 = mouth_upper_lip_right_contour1;
	}

	public void setMouth_upper_lip_right_contour2(Point mouth_upper_lip_right_contour2) {
		this.mouth_upper_lip_right_contour2 = mouth_upper_lip_right_contour2;
	}

	public void setMouth_upper_lip_right_contour3(Point mouth_upper_lip_right_contour3) {
		this.mouth_upper_lip_right_contour3 = mouth_upper_lip_right_contour3;
	}

	public void setMouth_upper_lip_top(Point mouth_upper_lip_top) {
		this.mouth_upper_lip_top = mouth_upper_lip_top;
	}

	/**
	 * Nose setters, one per nose field; setNose_tip(null) leaves the tip unset, exactly as a fresh
	 * instance has it.
	 */
	public void setNose_contour_left1(Point nose_contour_left1) {
		this.nose_contour_left1 = nose_contour_left1;
	}

	public void setNose_contour_left2(Point nose_contour_left2) {
		this.nose_contour_left2 = nose_contour_left2;
	}

	public void setNose_contour_left3(Point nose_contour_left3) {
		this.nose_contour_left3 = nose_contour_left3;
	}

	public void setNose_contour_lower_middle(Point nose_contour_lower_middle) {
		this.nose_contour_lower_middle = nose_contour_lower_middle;
	}

	public void setNose_contour_right1(Point nose_contour_right1) {
		this.nose_contour_right1 = nose_contour_right1;
	}

	public void setNose_contour_right2(Point nose_contour_right2) {
		this.nose_contour_right2 = nose_contour_right2;
	}

	public void setNose_contour_right3(Point nose_contour_right3) {
		this.nose_contour_right3 = nose_contour_right3;
	}

	public void setNose_left(Point nose_left) {
		this.nose_left = nose_left;
	}

	public void setNose_right(Point nose_right) {
		this.nose_right = nose_right;
	}

	public void setNose_tip(Point nose_tip) {
		this.nose_tip = nose_tip;
	}

	/**
	 * Right-eye setters, paired with the right-eye getters name for name.
	 */
	public void setRight_eye_bottom(Point right_eye_bottom) {
		this.right_eye_bottom = right_eye_bottom;
	}

	public void setRight_eye_center(Point right_eye_center) {
		this.right_eye_center = right_eye_center;
	}

	public void setRight_eye_left_corner(Point right_eye_left_corner) {
		this.right_eye_left_corner = right_eye_left_corner;
	}

	public void setRight_eye_lower_left_quarter(Point right_eye_lower_left_quarter) {
		this.right_eye_lower_left_quarter = right_eye_lower_left_quarter;
	}

	public void setRight_eye_lower_right_quarter(Point right_eye_lower_right_quarter) {
		this.right_eye_lower_right_quarter = right_eye_lower_right_quarter;
	}

	public void setRight_eye_pupil(Point right_eye_pupil) {
		this.right_eye_pupil = right_eye_pupil;
	}

	public void setRight_eye_right_corner(Point right_eye_right_corner) {
		this.right_eye_right_corner = right_eye_right_corner;
	}

	public void setRight_eye_top(Point right_eye_top) {
		this.right_eye_top = right_eye_top;
	}

	public void setRight_eye_upper_left_quarter(Point right_eye_upper_left_quarter) {
		this.right_eye_upper_left_quarter = right_eye_upper_left_quarter;
	}

	public void setRight_eye_upper_right_quarter(Point right_eye_upper_right_quarter) {
		this.right_eye_upper_right_quarter = right_eye_upper_right_quarter;
	}

	/**
	 * Right-eyebrow setters end the class, and like every setter here they return nothing, so
	 * calls cannot be chained.
	 */
	public void setRight_eyebrow_left_corner(Point right_eyebrow_left_corner) {
		this.right_eyebrow_left_corner = right_eyebrow_left_corner;
	}

	public void setRight_eyebrow_lower_left_quarter(Point right_eyebrow_lower_left_quarter) {
		this.right_eyebrow_lower_left_quarter = right_eyebrow_lower_left_quarter;
	}

	public void setRight_eyebrow_lower_middle(Point right_eyebrow_lower_middle) {
		this.right_eyebrow_lower_middle = right_eyebrow_lower_middle;
	}

	public void setRight_eyebrow_lower_right_quarter(Point right_eyebrow_lower_right_quarter) {
		this.right_eyebrow_lower_right_quarter = right_eyebrow_lower_right_quarter;
	}

	public void setRight_eyebrow_right_corner(Point right_eyebrow_right_corner) {
		this.right_eyebrow_right_corner = right_eyebrow_right_corner;
	}

	public void setRight_eyebrow_upper_left_quarter(Point right_eyebrow_upper_left_quarter) {
		this.right_eyebrow_upper_left_quarter = right_eyebrow_upper_left_quarter;
	}

	public void setRight_eyebrow_upper_middle(Point right_eyebrow_upper_middle) {
		this.right_eyebrow_upper_middle = right_eyebrow_upper_middle;
	}

	public void setRight_eyebrow_upper_right_quarter(Point right_eyebrow_upper_right_quarter) {
		this.right_eyebrow_upper_right_quarter = right_eyebrow_upper_right_quarter;
	}

}
