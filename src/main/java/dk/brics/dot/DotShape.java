package dk.brics.dot;

import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;
import java.util.List;

/**
 * Templates for drawing <i>each node</i> in a graph.
 * <p>
 * There are several node shapes to choose from:
 * box, circle, diamond, doublecircle, doubleoctagon, 
 * egg, ellipse, hexagon, house, invhouse, invtrapezium,
 * invtriangle, octagon, parallelogram, pentagon, 
 * plaintext, polygon, septagon, trapezium, triangle,
 * tripleoctagon
 * <p>
 * Further shapes: Mdiamond Msquare Mcircle Mrecord record
 * <p>
 * Aliases: none oval point rectangle rect
 */
public enum DotShape {
    /** Draw a regular box shape. */
    box(false,1,4,0,0,0,true,false,false,false,true,true),
    /** Draw a regular circle shape. */
    circle(true,1,1,0,0,0,true,false,false,false,true,true),
    /** Draw a regular diamond shape */
    diamond(false,1,4,45,0,0,true,false,false,false,true,true),
    /** Draw a circle within a circle. */
    doublecircle(true,2,1,0,0,0,true,false,false,false,true,true),
    /** Draw an octagon within an octagon. */
    doubleoctagon(false,2,8,0,0,0,true,false,false,false,true,true),
    /** Draw a regular egg shape. */
    egg(false,1,1,0,-0.3,0,true,false,false,false,true,true),
    /** Draw an ellipse. */
    ellipse(false,1,1,0,0,0,true,false,false,false,true,true),
    /** Draw a regular hexagon shape. */
    hexagon(false,1,6,0,0,0,true,false,false,false,true,true),
    /** Draw a house shape. */
    house(false,1,5,0,-0.64,0,true,false,false,false,true,true),
    /** Draw a shape like a house but with the flat side on the top of the text. */
    invhouse(false,1,5,180,-0.64,0,true,false,false,false,true,true),
    /** Draw an inverted trapezium shape. */
    invtrapezium(false,1,4,180,-0.4,0,true,false,false,false,true,true),
    /** Draw a three-sided shape upside down. */
    invtriangle(false,1,3,180,0,0,true,false,false,false,true,true),
    /** Draw an octagon shape. */
    octagon(false,1,8,0,0,0,true,false,false,false,true,true),
    /** Draw a skewed box shape. */
    parallelogram(false,1,4,0,0,0.6,true,false,false,false,true,true),
    /** Draw a five-sided shape. */
    pentagon(false,1,5,0,0,0,true,false,false,false,true,true),
    /** Draw no border and no polygon. */
    plaintext(false,0,4,0,0,0,true,false,false,false,true,true),
    /** Draw a polygon configured by the node attributes. */
    polygon(false,1,4,0,0,0,true,true,true,true,true,true),
    /** Draw a seven-sided shape. */
    septagon(false,1,7,0,0,0,true,false,false,false,true,true),
    /** Draw a trapezium. */
    trapezium(false,1,4,0,-0.4,0,true,false,false,false,true,true), 
    /** Draw a three-sided shape pointing up. */
    triangle(false,1,3,0,0,0,true,false,false,false,true,true),
    /** Draw three nested octagons. */
    tripleoctagon(false,3,8,0,0,0,true,false,false,false,true,true),

    /**
     * These constants set a corner style and aux labels. The shorter constructor gives normal
     * corners and no aux labels.
     */
    Mdiamond(false,1,4,45,0,0,true,false,false,false,false,true,CornerStyle.diagonals,true), 
    Msquare(true,1,4,0,0,0,true,false,false,false,false,true,CornerStyle.diagonals,false), 
    Mcircle(true,1,1,0,0,0,true,false,false,false,true,true,CornerStyle.diagonals,true),
    /**
     * Records ignore every node attribute, since all their use flags are false.
     */
    Mrecord(false,1,4,0,0,0,false,false,false,false,false,false,CornerStyle.rounded,false), 
    record(false,1,4,0,0,0,false,false,false,false,false,false,CornerStyle.normal,false),
    /** Alias for plaintext */
    none(plaintext),
    /** Alias for ellipse */
    oval(ellipse), 
    /** Alias for circle */
    point(circle),
    /** Alias for box */
    rectangle(box),
    /** Alias for box */
    rect(box)
    ;

    /** Alter the default shape's width and height to be the same */
    public final boolean regular;
    /** The default number of peripheries. */
    public final int peripheries;
    /** When using polygons, draw the regular polygon shape with this many sides */
    public final int sides;
    /** When using polygons, rotate this many degrees */
    public final double orientation;
    /** When using polygons, narrow the top (positive) or bottom (negative) */
    public final double distortion;
    /** When using polygons, shift the top (positive) or bottom (negative) */
    public final double skew;
    /**
     * The default corner style; a node's cornerstyle attribute overrides it.
     */
    public final CornerStyle cornerstyle;
    /** draw (and use) aux labels for this shape */
    public final boolean auxlabels;

    // whether the node's regular attribute is honored
    public final boolean useRegular;
    // can the number of sides be altered
    public final boolean useSides;
    // whether the node's distortion attribute is honored
    public final boolean useDistortion;
    // can we use skew-values
    public final boolean useSkew;
    // whether the node's peripheries attribute is honored
    public final boolean usePeripheries;
    // can we use the orientation field
    public final boolean useOrientation;

    /**
     * RBCONST is the distance from a corner where rounding or diagonals begin. RBCURVE is the
     * fraction of that distance used for the Bézier control points.
     */
    public static final int GAP = 4;
    public static final int RBCONST = 12;
    public static final double RBCURVE = 0.5;

    DotShape(boolean regular,int peripheries,int sides,
    		 double orientation,double distortion,double skew,
             boolean useRegular,boolean useSides,boolean useDistortion,
             boolean useSkew, boolean usePeripheries,boolean useOrientation) {
        this(regular,peripheries,sides,orientation,distortion,skew,
             useRegular,useSides,useDistortion,
             useSkew,usePeripheries,useOrientation,
             CornerStyle.normal,false);
    }
    DotShape(boolean regular,int peripheries,int sides,
             double orientation,double distortion,double skew,
             boolean useRegular,boolean useSides,boolean useDistortion,
             boolean useSkew, boolean usePeripheries,boolean useOrientation,
             CornerStyle cornerstyle,boolean auxlabels) {
        this.regular = regular;
        this.peripheries = peripheries;
        this.sides = sides;
        this.orientation = orientation;
        this.distortion = distortion;
        this.skew = skew;
        this.useRegular = useRegular;
        this.useSides = useSides;
        this.useDistortion = useDistortion;
        this.useSkew = useSkew;
        this.usePeripheries = usePeripheries;
        this.useOrientation = useOrientation;
        this.cornerstyle = cornerstyle;
        this.auxlabels = auxlabels;
    }

    /**
     * Copies every field of an earlier constant, so an alias draws like its target.
     */
    DotShape(DotShape alias) {
        this.regular = alias.regular;
        this.peripheries = alias.peripheries;
        this.sides = alias.sides;
        this.orientation = alias.orientation;
        this.distortion = alias.distortion;
        this.skew = alias.skew;
        this.useRegular = alias.useRegular;
        this.useSides = alias.useSides;
        this.useDistortion = alias.useDistortion;
        this.useSkew = alias.useSkew;
        this.usePeripheries = alias.usePeripheries;
        this.useOrientation = alias.useOrientation;
        this.cornerstyle = alias.cornerstyle;
        this.auxlabels = alias.auxlabels;
    }

    

    /**
     * Creates the outline shapes of a node fitted into the given rectangle.
     * The first array element repeats the first shape.
     */
    public static Shape[] createShapes(NodeAttributes attributes,Rectangle2D.Double rect) {
        List<Shape> shapes = new LinkedList<Shape>();
        Point2D.Double P = new Point2D.Double();
        Point2D.Double R = new Point2D.Double();
        Point2D.Double Q = new Point2D.Double();
        DotShape type = attributes.getShape();        
        // The node's attribute wins only when the shape honours it and it is set. Otherwise the
        // shape's default applies.
        boolean regular = type.useRegular && attributes.getRegular() != null ? attributes.getRegular() : type.regular;
        int peripheries = type.usePeripheries && attributes.getPeripheries()!=null ? attributes.getPeripheries() : type.peripheries;
        int sides = type.useSides && attributes.getSides()!=null ? attributes.getSides() : type.sides;
        // Falls back to 0 rather than the shape's value because type.orientation is added below. A
        // user rotation adds to the built-in one, so invtriangle with 10 ends up at 190.
        double orientation = type.useOrientation && attributes.getOrientation()!=null? attributes.getOrientation() : 0;
        double distortion = type.useDistortion && attributes.getDistortion() != null? attributes.getDistortion() : type.distortion;
        double skew = type.useSkew && attributes.getSkew() != null ? attributes.getSkew() : type.skew;
        CornerStyle cornerStyle = attributes.getCornerStyle() != null ? attributes.getCornerStyle() : type.cornerstyle;
        // Rounded or diagonal corners allow only one periphery, except on the round shapes.
        // Aliases are separate constants, so oval and point must be listed too.
        if (cornerStyle != CornerStyle.normal) {
            switch(type) {
            case circle:
            case doublecircle:
            case ellipse:
            case Mcircle:
            case oval:
            case point:
                break;
            default:
                peripheries=1;
            }
        }
        
        double d_width = rect.width;
        double d_height = rect.height;
        double d_x = rect.x+rect.width/2.0;
        double d_y = rect.y+rect.height/2.0;
        // A regular shape uses the shorter side for both dimensions, so 80x40 becomes 40x40.
        if (regular)
            d_width = d_height = Math.min(d_width, d_height);
        orientation += type.orientation;
        // An ellipse cannot be distorted or skewed, so it is approximated by a 120-sided polygon
        // instead. The egg shape relies on this.
        if (sides <= 2 && (distortion != 0 || skew != 0))
            sides=120;
        
        final double side = 4; // all polygons drawn with an outer rim width of 2*side
        Point2D.Double[] vertices = null;
        int p;
        // At least one outline is built even for zero peripheries, so plaintext still gets a shape
        // in slot 0.
        int outp = peripheries;
        if (peripheries<1) { outp = 1; }
        if (sides<3) {
            sides = 1;
            // Ellipse rings are inset 8 units in width and height per periphery. The smallest is
            // added first and the full rectangle last.
            for(p=peripheries-1;p>=0;p--) {
                double width = d_width-p*side*2;
                double height = d_height-p*side*2;
                shapes.add(new Ellipse2D.Double(d_x-width/2.0,d_y-height/2.0,width,height));
            }
            if (cornerStyle == CornerStyle.diagonals
                && type != point) {
                Path2D.Double path = new Path2D.Double();
                // 0.6614 is sqrt(1 - 0.75²), so both chord ends lie on the ellipse at 0.75 of the
                // half-height above and below the centre.
                path.moveTo(d_x-0.6614*d_width/2.0,d_y+0.75*d_height/2.0);
                path.lineTo(d_x+0.6614*d_width/2.0,d_y+0.75*d_height/2.0);
                path.moveTo(d_x-0.6614*d_width/2.0,d_y-0.75*d_height/2.0);
                path.lineTo(d_x+0.6614*d_width/2.0,d_y-0.75*d_height/2.0);
                shapes.add(path);
            }
        } else {
            // Holds one ring of sides vertices per periphery, stored ring after ring.
            vertices = new Point2D.Double[outp*sides];
            int n;
            double z;
            double sectorangle;
            double o;
            double alpha;
            double deltax,deltay,ymax,xmax;
            double gdistortion;
            double gskew,sidelength,sinx,cosx;
            sectorangle = 2.0*Math.PI/sides;
            // A regular polygon inscribed in a circle of diameter 1 has edges of length
            // sin(π/sides). Walking those edges from R gives the unit outline before distortion.
            sidelength = Math.sin(sectorangle/2.0);
            z = Math.hypot(Math.abs(distortion)+Math.abs(skew),1);
            gdistortion = distortion * Math.sqrt(2) / Math.cos(sectorangle/2.0);
            gskew = skew / 2.0;
            o = (sectorangle-Math.PI)/2.0;
            sinx = Math.sin(o);
            cosx = Math.cos(o);
            R.x = 1.0/2.0 * cosx;
            R.y = 1.0/2.0 * sinx;
            deltay=ymax=deltax=xmax=0.0;
            o += (Math.PI-sectorangle)/2.0;
            for(n=0;n<sides;n++) {
                o = o + sectorangle;
                sinx = Math.sin(o);
                cosx = Math.cos(o);
                R.x = R.x + sidelength * cosx;
                R.y = R.y + sidelength * sinx;
                // Distortion widens or narrows x in proportion to the vertex height, and skew
                // shifts x by the height, so the top and bottom edges change differently.
                P.x = R.x * ( z + R.y * gdistortion ) + R.y * gskew;
                P.y = R.y;
                alpha=Math.toRadians(orientation);
                alpha=alpha+Math.atan2(P.y,P.x);
                sinx = Math.sin(alpha);
                cosx = Math.cos(alpha);
                // Keeps the vertex radius and rotates it by the orientation.
                P.x = P.y = Math.hypot(P.x,P.y);
                P.x *= cosx; P.y *= sinx;
                deltax = Math.abs(0-P.x);
                xmax = Math.max(deltax,xmax);
                deltay = Math.abs(0-P.y);
                ymax = Math.max(deltay,ymax);
                // The y value is negated so positive heights point up on a screen whose y grows
                // downward.
                vertices[n] = new Point2D.Double(P.x,-P.y);
            }
            // Doubling the largest offsets from the centre gives the full extent. Scaling then
            // makes the outline touch the rectangle on both axes.
            xmax *= 2; ymax *= 2;

            double scalex = d_width/xmax;
            double scaley = d_height/ymax;
            for(n=0;n<sides;n++) {
                vertices[n].x *= scalex;
                vertices[n].y *= scaley;
                vertices[n].x += d_x; vertices[n].y += d_y;
            }
            if (peripheries>1) {
                Q.x = vertices[sides-1].x;// arrays don't allow negative indices to count from 'the end'
                Q.y = vertices[sides-1].y;
                R.x = vertices[0].x;
                R.y = vertices[0].y;
                double beta,gamma,delta,temp;

                // Starts with the closing edge from the last vertex to vertex 0, so the first pass
                // of the loop handles the corner at vertex 0.
                beta = Math.atan2(R.y-Q.y,R.x-Q.x);
                for (n=0;n<sides;n++) {
                    P.x = Q.x;
                    P.y = Q.y;
                    Q.x = R.x;
                    Q.y = R.y;
                    R.x = vertices[(n+1)%sides].x;
                    R.y = vertices[(n+1)%sides].y;
                    alpha = beta;

                    beta = Math.atan2(R.y-Q.y,R.x-Q.x);
                    // Half the interior angle at vertex Q, from the headings of the incoming edge
                    // (alpha) and the outgoing edge (beta).
                    gamma = (alpha + Math.PI - beta)/2.0;
                    // Dividing by the sine of half the corner angle sets the offset along the
                    // bisector so that each ring stays 4 units from the previous one along both
                    // adjacent edges. For a square corner the vertex moves 4/sin(45°), about 5.66.
                    temp = 4 / Math.sin(gamma);

                    delta = alpha - gamma;
                    sinx = Math.sin(delta);
                    cosx = Math.cos(delta);
                    sinx = temp * sinx;
                    cosx = temp * cosx;
                    for (p=1;p<peripheries;p++) {
                        Q.x += cosx;
                        Q.y += sinx;
                        // Ring p takes slots p*sides to p*sides+sides-1, and ring 0 is the fitted
                        // polygon.
                        vertices[n+p*sides] = new Point2D.Double(Q.x,Q.y);
                    }
                }
            }
            if (cornerStyle == CornerStyle.rounded) {
                shapes =  makeRounded(vertices,sides,outp);
            } else if (cornerStyle == CornerStyle.diagonals) {
                shapes = makeDiagonals(vertices,sides,outp);
            } else {
                shapes = makeNormal(vertices,sides,outp); }
        }

        // Slot 0 repeats the first shape. With zero peripheries only slot 0 is filled and the rest
        // stay null. With no shapes at all, the array has one null element.
        int shape_count = shapes.size();
        Shape[] array = new Shape[shape_count + 1];
        if (peripheries > 0) {
            for (int i = 0; i < shape_count; i++)
                array[i+1] = shapes.get(i);
        }
        if (shape_count > 0)
            array[0] = shapes.get(0);
        return array;
    }

    public static List<Shape> makeNormal(Point2D.Double[] Points,int sides,int peripheries) {
        List<Shape> shapes = new LinkedList<Shape>();
        int p,n;
        // Builds rings from the outermost inward, one closed path per ring.
        for (p=peripheries-1;p>=0;p--) {
            Path2D.Double path = new Path2D.Double();
            path.moveTo(Points[sides*p].x,Points[sides*p].y);
            for (n=1;n<sides;n++) 
                path.lineTo(Points[sides*p+n].x,Points[sides*p+n].y);
            path.closePath();
            shapes.add(path);
        }
        return shapes;
    }

    public static List<Shape> makeRounded(Point2D.Double[] Points,int sides,int peripheries) {
        List<Shape> shapes = new LinkedList<Shape>();
        Point2D.Double p0,p1;
        double t;
        int i,j,n,p;
        for (p=peripheries-1;p>=0;p--) {
            Point2D.Double B[] = new Point2D.Double[4*sides+4];
            for (j=0;j<B.length;j++) { B[j] = new Point2D.Double(); }
            p0 = new Point2D.Double();
            p1 = new Point2D.Double();
            i=0;
            for (n=0;n<sides;n++) {
                p0 = Points[p*sides+n];
                if (n < sides-1)
                    p1 = Points[p*sides+n+1];
                else
                    p1 = Points[p*sides];
                double dx = p1.x-p0.x;
                double dy = p1.y-p0.y;
                double d = Math.sqrt(dx*dx+dy*dy);
                // The cut points sit RBCONST units from each end of the edge. On an edge 48 long,
                // t is 0.25.
                t = RBCONST / d;
                B[i++] = interpolate(t*RBCURVE,p0,p1);
                B[i++] = interpolate(t,p0,p1);
                B[i++] = interpolate(1-t,p0,p1);
                B[i++] = interpolate(1-t*RBCURVE,p0,p1);
            }
            // Copies of the first three points let the last corner's curve reach back to the first
            // edge without wrapping the index.
            B[i++] = B[0];B[i++] = B[1];B[i++] = B[2];
            Path2D.Double path = new Path2D.Double();
            path.moveTo(B[1].x,B[1].y);
            for (n=0;n<sides;n++) {
                path.lineTo(B[4*n+2].x,B[4*n+2].y);
                // Each corner goes from 12 units before the vertex to 12 units after it. The
                // control points sit 6 units either side of the vertex.
                path.curveTo(B[4*n+3].x,B[4*n+3].y,B[4*n+4].x,B[4*n+4].y,B[4*n+5].x,B[4*n+5].y);
            }
            path.closePath();
            shapes.add(path);
        }
        return shapes;
    }

    public static List<Shape> makeDiagonals(Point2D.Double[] Points,int sides,int peripheries) {
        List<Shape> shapes = new LinkedList<Shape>();
        Point2D.Double p0,p1;
        double t,d,deltax,deltay;
        int i,j,n,p;
        for (p=peripheries-1;p>=0;p--) {
            Point2D.Double B[] = new Point2D.Double[3*sides+4];
            for (j=0;j<B.length;j++) { B[j] = new Point2D.Double(); }
            p0 = new Point2D.Double();
            p1 = new Point2D.Double();
            i=0;

            for (n=0;n<sides;n++) {
                p0 = Points[p*sides+n];
                if (n < sides-1)
                    p1 = Points[p*sides+n+1];
                else
                    p1 = Points[p*sides];
                deltax = p1.x-p0.x;
                deltay = p1.y-p0.y;
                d = Math.sqrt(deltax*deltax+deltay*deltay);
                t = RBCONST / d;
                B[i++] = p0;
                B[i++] = interpolate(t,p0,p1);
                B[i++] = interpolate(1-t,p0,p1);
            }
            // Copies of the first points let the diagonal of the last corner end on the first
            // edge.
            B[i++] = B[0];B[i++] = B[1];B[i++] = B[2];
            Path2D.Double basepath = new Path2D.Double();

            basepath.moveTo(Points[sides*p].x,Points[sides*p].y);//M
            for (n=1;n<sides;n++) {
                basepath.lineTo(Points[sides*p+n].x,Points[sides*p+n].y);
            }
            basepath.closePath();//z
            shapes.add(basepath);

            Path2D.Double path = new Path2D.Double();
            for (n=0;n<sides;n++) {
                // A short diagonal joins the point 12 units before each vertex to the point 12
                // units after it. Each ring adds the plain polygon and then this path.
                path.moveTo(B[3*n+2].x,B[3*n+2].y);//M
                path.lineTo(B[3*n+4].x,B[3*n+4].y);//L
            }
            shapes.add(path);
        }
        return shapes;
    }

    /**
     * t of 0 gives p0 and 1 gives p1. Values outside that range extend the line past either end.
     */
    public static Point2D.Double interpolate(double t,Point2D.Double p0,Point2D.Double p1) {
        Point2D.Double rv = new Point2D.Double();
        rv.x = p0.x + t*(p1.x-p0.x);
        rv.y = p0.y + t*(p1.y-p0.y);
        return rv;
    }
}
