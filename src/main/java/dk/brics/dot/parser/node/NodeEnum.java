package dk.brics.dot.parser.node;

/**
 * Lists the values kindNode returns to tell node categories apart, such as the start node, tokens
 * and each abstract node class.
 */
public enum NodeEnum
{
 _START_, _ATTR, _DOT, _ID, _EDGERHS, _STM, _TOKEN_, _EDGEOP, _COMPASS, _EDGECONNECTION
}
