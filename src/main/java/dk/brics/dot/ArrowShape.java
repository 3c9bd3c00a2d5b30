package dk.brics.dot;

import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

/**
 * ArrowShape is the representation of one and potentially two arrowheads.
 */
public class ArrowShape {

    /**
     * Every arrowhead parameter is set to its default value: a normal arrow
     * and nothing else.
     */
    public ArrowShape() { 
        primaryShape = Type.normal;
        primaryOpen = null;
        primarySide = null;
        secondaryShape = null;
        secondaryOpen = null;
        secondarySide = null;
    }

    /**
     * Every parameter except the primaryShape is set to its default value. 
     * 
     * @param shape     {@link #primaryShape}
     */
    public ArrowShape(Type shape) {
        primaryShape = shape;
        primaryOpen = null;
        primarySide = null;
        secondaryShape = null;
        secondaryOpen = null;
        secondarySide = null;
    }

    /**
     * Constructs an arrow shape from its textual arrow name.
     * 
     * If the text cannot be parsed completely, the arrow shape keeps its
     * default values.
     * 
     * @param arrowname the combination of valid parameters.
     */
    public ArrowShape(String arrowname) {
        // A null name keeps the defaults. The text is read in a fixed order: an optional "o", an
        // optional side, then a type. The same three are then read again for the secondary
        // arrowhead. For example, "olnormaldot" is an open left normal followed by a dot.
        if (arrowname != null) {
        // The text is parsed into a scratch object, so a partial parse leaves this one untouched.
        ArrowShape shape = new ArrowShape();
        // -------- Set primary values.
        if (arrowname.startsWith("o")) {
            shape.primaryOpen = true;
            arrowname = arrowname.substring(1);
        }
        for (Side side : Side.values()) {
            String sidename = side.toString();
            if (arrowname.startsWith(sidename)) {
                shape.primarySide = side;
                arrowname = arrowname.substring(sidename.length());
                break;
            }
        }
        // If no type name matches, the shape stays normal. So "o" alone parses as an open normal
        // arrow.
        for (Type type : Type.values()) {
            String shapename = type.toString();
            if (arrowname.startsWith(shapename)) {
                shape.primaryShape = type;
                arrowname = arrowname.substring(shapename.length());
                break;
            }
        }
        // -------- Set secondary values.
        if (arrowname.startsWith("o")) {
            shape.secondaryOpen = true;
            arrowname = arrowname.substring(1);
        }
        for (Side side : Side.values()) {
            String sidename = side.toString();
            if (arrowname.startsWith(sidename)) {
                shape.secondarySide = side;
                arrowname = arrowname.substring(sidename.length());
                break;
            }
        }
        for (Type type : Type.values()) {
            String shapename = type.toString();
            if (arrowname.startsWith(shapename)) {
                shape.secondaryShape = type;
                arrowname = arrowname.substring(shapename.length());
                break;
            }
        }
        // Only fully consumed text is taken. Leftover text, as in "normalfoo", keeps every field
        // at its default.
        if (arrowname.length() == 0) {
            primaryShape = shape.primaryShape;
            primaryOpen = shape.primaryOpen;
            primarySide = shape.primarySide;
            secondaryShape = shape.secondaryShape;
            secondaryOpen = shape.secondaryOpen;
            secondarySide = shape.secondarySide;
        }}
    }

    /**
     * @return the arrowhead style of the arrow
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // A false or null flag writes nothing, so both read back as closed.
        if (primaryOpen != null && primaryOpen) {
            sb.append('o');
        }
        if (primarySide != null) {
            sb.append(primarySide);
        }
        sb.append(primaryShape);
        // The secondary open and side flags are written only together with a secondary shape.
        // Without one, they are dropped from the text.
        if (secondaryShape != null) {
            if (secondaryOpen != null && secondaryOpen) {
                sb.append('o');
            }
            if (secondarySide != null) {
                sb.append(secondarySide);
            }
            sb.append(secondaryShape);
        }
        return sb.toString();
    }

    /**
     * Whether the primary arrowhead is drawn open (not filled).
     */
    protected Boolean primaryOpen;

    /**
     * Get whether the primary shape is open. 
     * Some types have no effect on this.
     * @return the primary shape is open 
     */
    public Boolean getPrimaryOpen() {
        return primaryOpen;
    }

    /**
     * There are some vertex styles where the open option for the primary 
     * vertex does not have an effect. Refer to {@link Type ShapeType} reference to see
     * which ones are supported.
     * @param primaryOpen the primary vertex opening
     */
    public void setPrimaryOpen(Boolean primaryOpen) {
        this.primaryOpen = primaryOpen;
    }

    /**
     * The primary vertex style
     */
    protected Type primaryShape = Type.normal;

    /**
     * @return the primary vertex style
     */
    public Type getPrimaryShape() {
        return primaryShape;
    }

    /**
     * @param primaryShape the primary vertex style to set, if null, it has no effect
     */
    public void setPrimaryShape(Type primaryShape) {
        // A null is ignored so the current shape is kept. createShapes switches on this value, and
        // a switch on a null enum throws NullPointerException.
        if (primaryShape == null) {
            return;
        }
        this.primaryShape = primaryShape;
    }


    /**
     * Which half of the primary arrowhead is drawn.
     * <tt>l</tt> draws only the left half, <tt>r</tt> only the right half,
     * <tt>null</tt> draws the whole arrowhead.
     */
    protected Side primarySide;

    /**
     * @return the drawn half of the primary arrowhead
     */
    public Side getPrimarySide() {
        return primarySide;
    }

    /**
     * If this is null, both halves are drawn.
     * @param primarySide the drawn half of the primary arrowhead
     */
    public void setPrimarySide(Side primarySide) {
        this.primarySide = primarySide;
    }

    /**
     * The same is true for the secondary shape as the {@link #getPrimaryOpen() primaryOpen}.
     */
    protected Boolean secondaryOpen;

    /**
     * @return the secondary shape is open 
     */
    public Boolean getSecondaryOpen() {
        return secondaryOpen;
    }

    /**
     * @param secondaryOpen the secondary vertex opening
     */
    public void setSecondaryOpen(Boolean secondaryOpen) {
        this.secondaryOpen = secondaryOpen;
    }

    /**
     * The secondary vertex style 
     */
    protected Type secondaryShape;

    /**
     * @return the secondary vertex style
     */
    public Type getSecondaryShape() {
        return secondaryShape;
    }

    /**
     * @param secondaryShape the secondary vertex style to set
     */
    public void setSecondaryShape(Type secondaryShape) {
        this.secondaryShape = secondaryShape;
    }

    /**
     * The same is true for the secondary shape as the {@link #getPrimarySide() primarySide}.
     */
    protected Side secondarySide;

    /**
     * @return the drawn half of the secondary arrowhead
     */
    public Side getSecondarySide() {
        return secondarySide;
    }

    /**
     * @param secondarySide the drawn half of the secondary arrowhead to set
     */
    public void setSecondarySide(Side secondarySide) {
        this.secondarySide = secondarySide;
    }

    /**
     * Creates the arrow shapes. 
     * If a secondary shape is set, the primary arrowhead covers the first
     * half from <code>p</code> to the midpoint and the secondary one the rest.
     * For <code>crow</code> and <code>vee</code> types, the open parameter is
     * not an option.
     * 
     * @param p the point where the arrowhead starts
     * @param q the point where the arrowhead ends
     * @return the arrowhead shape array:
     * <ul><li>0: primary arrowhead, if not open,
     * <li>1: secondary arrowhead, if not open,
     * <li>2: primary open arrowhead,
     * <li>3: secondary open arrowhead,
     * <li>4: connection shape, for crow and vee arrows.</ul>
     */
    public Shape[] createShapes(Point2D.Double p, Point2D.Double q) {
        Shape[] shape = new Shape[5];
        Shape primary = null;
        Shape secondary = null;
        Point2D.Double primary_start = null;
        Point2D.Double primary_end = null;
        Point2D.Double secondary_start = null;
        Point2D.Double secondary_end = null;

        // With a secondary shape, the segment is split at its midpoint m. For example, p=(0,0) and
        // q=(10,0) give m=(5,0), and each arrowhead spans the vector (5,0).
        if (this.secondaryShape != null) {
            Point2D.Double m = new Point2D.Double((p.x + q.x) / 2, (p.y + q.y) / 2);
            primary_start = p;
            primary_end = m;
            primary = createShape(this.primaryShape, this.primarySide, p, new Point2D.Double(m.x - p.x, m.y - p.y));
            secondary_start = m;
            secondary_end = q;
            secondary = createShape(this.secondaryShape, this.secondarySide, m, new Point2D.Double(q.x - m.x, q.y - m.y));
        } else {
            primary_start = p;
            primary_end = q;
            primary = createShape(this.primaryShape, this.primarySide, p, new Point2D.Double(q.x - p.x, q.y - p.y));
        }

        // A null open flag counts as closed. Crow and vee always go to slot 0 or 1, even when
        // marked open.
        boolean open = primaryOpen == null ? false : primaryOpen;
        boolean primary_crow_vee = this.primaryShape == Type.crow || this.primaryShape == Type.vee;

        if (open && !primary_crow_vee) {
            shape[2] = primary;
        } else {
            shape[0] = primary;
        }

        open = secondaryOpen == null ? false : secondaryOpen;
        // With no secondary shape, this is false and secondary is null, so slot 1 or 3 ends up
        // holding null.
        boolean secondary_crow_vee = this.secondaryShape == Type.crow || this.secondaryShape == Type.vee;

        if (open && !secondary_crow_vee) {
            shape[3] = secondary;
        } else {
            shape[1] = secondary;
        }

        // One path collects the connecting line of each crow or vee arrowhead. shape[4] stays null
        // when neither arrowhead is one of these.
        Path2D.Double lines = new Path2D.Double();

        if (primary_crow_vee) {
            lines.moveTo(primary_start.x, primary_start.y);
            lines.lineTo(primary_end.x, primary_end.y);
            shape[4] = lines;
        }

        if (secondary_crow_vee) {
            lines.moveTo(secondary_start.x, secondary_start.y);
            lines.lineTo(secondary_end.x, secondary_end.y);
            shape[4] = lines;
        }

        return shape;
    }

    /**
     * Creates a shape starting at <code>p</code> and extending along the
     * vector <code>q</code>.
     * 
     * @param type the vertex style
     * @param rel which half of the shape is drawn, or null for the whole shape
     * @param p the point where the shape starts.
     * @param q the vector from the start to the end of the shape.
     * @return the shape
     */
    protected Shape createShape(Type type, Side rel, Point2D.Double p, Point2D.Double q) {
        Point2D.Double v = new Point2D.Double(), t = new Point2D.Double(), m = new Point2D.Double(), n = new Point2D.Double(), r = new Point2D.Double();
        Point2D.Double u[] = new Point2D.Double[7];

        for (int i = 0; i < 7; i++) {
            u[i] = new Point2D.Double();
        }

        // type must not be null, since a switch on a null enum throws NullPointerException. v is q
        // turned by a right angle, (-q.y, q.x), then scaled to the half-width. For every polygon
        // type, Side.r keeps the half on the -v side and Side.l the half on the +v side.
        switch (type) {
            case crow:
            case vee:

                // The half-width is 0.45 of the length. m and n mark 30% and 70% along q.
                v.x = -q.y * 0.45;
                v.y = q.x * 0.45;

                t.x = p.x + q.x;
                t.y = p.y + q.y;

                m.x = p.x + q.x * 0.3;
                m.y = p.y + q.y * 0.3;

                n.x = p.x + q.x * 0.7;
                n.y = p.y + q.y * 0.7;

                // Vee has its apex at p, barbs at t-v and t+v, and an inner point at m. With
                // p=(0,0) and q=(10,0), the outline is (0,0), (10,-4.5), (3,0), (10,0), (3,0),
                // (10,4.5).
                if (type == Type.vee) {
                    u[6] = p;
                    u[0] = p;

                    u[1].x = t.x - v.x;
                    u[1].y = t.y - v.y;

                    u[4] = m;
                    u[2] = m;

                    u[3] = t;

                    u[5].x = t.x + v.x;
                    u[5].y = t.y + v.y;

                } else {
                    // Crow mirrors vee: its apex is at t, its barbs at p-v and p+v, and its inner
                    // point at n.
                    u[6] = t;
                    u[0] = t;

                    u[1].x = p.x - v.x;
                    u[1].y = p.y - v.y;

                    u[4] = n;
                    u[2] = n;

                    u[3] = p;

                    u[5].x = p.x + v.x;
                    u[5].y = p.y + v.y;
                }


                // The sides take overlapping windows of the seven points: 0..4 gives the -v half,
                // 2..6 the +v half, and all seven give the whole shape.
                if (rel == Side.r) {
                    return makePath(u, 0, 5);
                } else if (rel == Side.l) {
                    return makePath(u, 2, 5);
                } else {
                    return makePath(u, 0, 7);
                }

            case diamond:
                // Diamond has a half-width of a third of the length. It is widest at the midpoint
                // r, with corners at p and t.
                v.x = -q.y / 3;
                v.y = q.x / 3;

                r.x = p.x + q.x / 2;
                r.y = p.y + q.y / 2;

                t.x = p.x + q.x;
                t.y = p.y + q.y;



                u[4] = t;
                u[0] = t;

                u[1].x = r.x + v.x;
                u[1].y = r.y + v.y;

                u[2] = p;

                u[3].x = r.x - v.x;
                u[3].y = r.y - v.y;

                // Both halves share the p-t diagonal. Window 2..4 is p, r-v, t, and window 0..2 is
                // t, r+v, p.
                if (rel == Side.r) {
                    return makePath(u, 2, 3);
                } else if (rel == Side.l) {
                    return makePath(u, 0, 3);
                } else {
                    return makePath(u, 0, 4);
                }

            case box:
                // Box is a rectangle over the first 80% of q, with a half-height of 0.4 of the
                // length, plus a stalk from m to t.
                v.x = -q.y * 0.4;
                v.y = q.x * 0.4;

                m.x = p.x + q.x * 0.8;
                m.y = p.y + q.y * 0.8;

                t.x = p.x + q.x;
                t.y = p.y + q.y;

                u[0].x = p.x + v.x;
                u[0].y = p.y + v.y;

                u[1].x = p.x - v.x;
                u[1].y = p.y - v.y;

                u[2].x = m.x - v.x;
                u[2].y = m.y - v.y;

                u[3].x = m.x + v.x;
                u[3].y = m.y + v.y;

                // A half box moves the two corners on the dropped side onto the axis, so the path
                // keeps four points.
                if (rel == Side.r) {
                    u[0] = p;
                    u[3] = m;
                } else if (rel == Side.l) {
                    u[1] = p;
                    u[2] = m;
                }

                Path2D.Double path = makePath(u, 0, 4);
                path.moveTo(m.x, m.y);
                path.lineTo(t.x, t.y);
                return path;

            case tee:

                // Tee is a bar from 20% to 60% of q, with a half-width equal to the full length,
                // and a line from p to t running across it.
                v.x = -q.y;
                v.y = q.x;

                t.x = p.x + q.x;
                t.y = p.y + q.y;

                m.x = p.x + q.x * 0.2;
                m.y = p.y + q.y * 0.2;

                n.x = p.x + q.x * 0.6;
                n.y = p.y + q.y * 0.6;

                u[0].x = m.x + v.x;
                u[0].y = m.y + v.y;

                u[1].x = m.x - v.x;
                u[1].y = m.y - v.y;

                u[2].x = n.x - v.x;
                u[2].y = n.y - v.y;

                u[3].x = n.x + v.x;
                u[3].y = n.y + v.y;

                if (rel == Side.r) {
                    u[0] = m;
                    u[3] = n;
                } else if (rel == Side.l) {
                    u[1] = m;
                    u[2] = n;
                }

                // path is declared in the box case. All cases share one scope, so bracing or
                // removing that case breaks this line.
                path = makePath(u, 0, 4);

                path.moveTo(p.x, p.y);
                path.lineTo(t.x, t.y);
                return path;

            case inv:
            case normal:

                // The half-width is 0.35 of the length. Normal has its apex at p and its base at
                // t; inv is the reverse.
                v.x = -q.y * 0.35;
                v.y = q.x * 0.35;

                t.x = p.x + q.x;
                t.y = p.y + q.y;

                if (type == Type.inv) {
                    u[4] = p;
                    u[0] = p;

                    u[1].x = p.x - v.x;
                    u[1].y = p.y - v.y;

                    u[2] = t;

                    u[3].x = p.x + v.x;
                    u[3].y = p.y + v.y;

                } else {
                    u[4] = t;
                    u[0] = t;

                    u[1].x = t.x - v.x;
                    u[1].y = t.y - v.y;

                    u[2] = p;

                    u[3].x = t.x + v.x;
                    u[3].y = t.y + v.y;
                }

                // u[0] and u[4] are the same point. So windows 0..2 and 2..4 give the two halves,
                // and window 1..3 gives the full triangle.
                if (rel == Side.r) {
                    return makePath(u, 0, 3);
                } else if (rel == Side.l) {
                    return makePath(u, 2, 3);
                } else {
                    return makePath(u, 1, 3);
                }

            case none:
                // No figure is drawn, and createShapes stores this null in its slot.
                return null;

            case dot:
                // This is a circle whose diameter is the length of q, centred on the midpoint. For
                // example, p=(0,0) and q=(10,0) give a top-left corner of (0,-5) and a size of 10
                // by 10. rel is ignored here.
                double d = Math.sqrt(q.x * q.x + q.y * q.y);
                Point2D.Double origo = new Point2D.Double(p.x + q.x / 2, p.y + q.y / 2);
                return new Ellipse2D.Double(origo.x - d / 2, origo.y - d / 2, d, d);


            default:
                // Reached only by a Type constant that has no case above.
                throw new IllegalArgumentException("Unknown ArrowShape.Type " + type);
        }
    }


    /**
     * Creates a closed polygon path from a given number of consecutive points of an array.
     * @param u    The point series.
     * @param start     Where the polygon starts in the series.
     * @param count     The number of points in the polygon.
     * @return     The polygon.
     */
    private static Path2D.Double makePath(Point2D.Double[] u, int start, int count) {
        Path2D.Double path = new Path2D.Double();
        // start+count must not exceed the seven entries callers pass in. closePath joins the last
        // point back to the first.
        path.moveTo(u[start].x, u[start].y);
        for (int i = 1; i < count; ++i) {
            path.lineTo(u[start + i].x, u[start + i].y);
        }
        path.closePath();
        return path;
    }

    /**
     * The shape type defines the arrowhead style of the edges. 
     */
    public enum Type {

        /**
         * Parsing takes the first constant whose name begins the text. So no name may be a prefix
         * of another, and none may start with "o", "l" or "r", which are read first.
         */
        box, crow, diamond, dot, inv, none, normal, tee, vee
    }

    /**
     * The arrow side decides which half of the arrowhead is drawn.
     */
    public enum Side {

        /**
         * Only the left half of the arrowhead is drawn.
         */
        l,
        /**
         * Only the right half of the arrowhead is drawn.
         */
        r
    }
}
