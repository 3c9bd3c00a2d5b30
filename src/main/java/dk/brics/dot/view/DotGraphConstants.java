package dk.brics.dot.view;

import dk.brics.dot.NodeAttributes;
import dk.brics.dot.Util;

import java.awt.Shape;
import java.awt.geom.Path2D;
import java.util.Map;

/**
 * A collection of {@code String} keys to be used in as {@code keys} in the respective {@link Map}'s
 * for different object types.
 * 
 *
 */
public class DotGraphConstants {
	 
	/**
	 * Key used to identify {@link NodeAttributes} of a given DotGraphObject.
	 */
	public static final String NODEATTRIBUTES = "NodeAttributes";
	 
	/**
	 * Key used to identify a Spline of a given DotGraphObject.
	 */
	public static final String SPLINE = "Spline";
		 
		
	/**
	 * Returns the NodeAttributes from the given {@link Map} with {@link DotGraphConstants#NODEATTRIBUTES} as key.
	 * If this does not exists, the default node attributes will be returned.
	 * 
	 * @param map The map to extract {@link NodeAttributes} from
	 * @return The NodeAttributes from the given {@link Map}
	 * @see DotGraphConstants#setNodeAttributes(Map, NodeAttributes)
	 * @see Util#getDefaultNodeAttributes()
	 */
	public static NodeAttributes getNodeAttributes(Map map) {
		// The map is raw; a value of another type under this key throws ClassCastException.
		NodeAttributes nodeAttributes = (NodeAttributes) map.get(NODEATTRIBUTES);
		if (nodeAttributes == null) {
			// A missing key and a stored null both yield the defaults, which are not written back
			// into the map.
			nodeAttributes = Util.getDefaultNodeAttributes();
		}
		return nodeAttributes;
	}

	/**
	 * Inserts the given {@link NodeAttributes} in the given {@link Map} with {@link DotGraphConstants#NODEATTRIBUTES} as key.
	 * 
	 * @param map The map to put {@link NodeAttributes} into
	 * @param nodeAttributes The NodeAttributes to insert into the Map
	 * @see DotGraphConstants#getNodeAttributes(Map)
	 */
	public static void setNodeAttributes(Map map, NodeAttributes nodeAttributes) {
		// Replaces any earlier value; storing null makes the getter return defaults.
		map.put(NODEATTRIBUTES, nodeAttributes);
	}

	/**
	 * Returns the {@link Shape} from the given {@link Map} with {@link DotGraphConstants#SPLINE} as key.
	 * If this does not exists, an empty {@link Path2D.Double} is returned.
	 * 
	 * @param map The {@link Map} to extract spline from
	 * @return The Shape from the given {@link Map}, otherwise a empty Path2D.Double
	 * @see #setSpline(Map, Shape)
	 */
	public static Shape getSpline(Map map) {
		Shape spline = (Shape) map.get(SPLINE);
		if (spline == null) {
			// A new empty path on each call, not stored, so changes to it never reach the map.
			spline = new Path2D.Double();
		}
		return spline;
	}

	/**
	 * Inserts the given {@link Shape} into the given {@link Map} with {@link DotGraphConstants#SPLINE} as key.
	 * 
	 * @param map The map to put Spline into
	 * @param spline The spline to insert into {@link Map}
	 * @see #getSpline(Map)
	 */
	public static void setSpline(Map map, Shape spline) {
		map.put(SPLINE, spline);
	}
	
}
