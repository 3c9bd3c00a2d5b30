/*
 * Contract for expressions tracked by type promotion. Each one carries its type, constant and
 * promoted type, the type map before it, and separate type maps for after it evaluates to true and
 * after it evaluates to false.
 */
package dk.au.cs.java.compiler.node;

import dk.au.cs.java.compiler.phases.promotion.TypeMap;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.constant.Constant;

public interface IPromotable extends ITypeable, NodeInterface
{
	Constant getConstant();

	void setConstant(Constant value);
	
	boolean isSynthetic();

	void setSynthetic(boolean value);

	TypeMap getTypeMapAfterWhenTrue();

	void setTypeMapAfterWhenTrue(TypeMap value);
	
	Type getType();

	void setType(Type value);
	
	Token getToken();
	
	TypeMap getTypeMapBefore();

	void setTypeMapBefore(TypeMap value);

	TypeMap getTypeMapAfterWhenFalse();

	void setTypeMapAfterWhenFalse(TypeMap value);

	Type getPromotedType();

	void setPromotedType(Type value);
}
