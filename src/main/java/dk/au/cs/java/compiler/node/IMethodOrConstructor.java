/*
 * Common view of method and constructor declarations, so code can handle both through one type.
 * Modifiers are exposed twice, as a node list and as an EModifier set, next to the access kind,
 * throws clause, name, parameters as local declarations, and type parameters with a
 * name-to-TypeVariable map. It also exposes the body and a control-flow graph. List setters accept
 * a list of any subtype, while the getters return LinkedList.
 */
package dk.au.cs.java.compiler.node;

import dk.au.cs.java.compiler.cfg.ControlFlowGraph;
import dk.au.cs.java.compiler.type.TypeVariable;
import dk.au.cs.java.compiler.type.util.AccessKind;

import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public interface IMethodOrConstructor extends NodeInterface
{
	LinkedList<PModifier> getModifiers();

	void setModifiers(List<? extends PModifier> list);

	AccessKind getAccess();

	void setAccess(AccessKind value);

	LinkedList<AReferenceType> getThrows();

	void setThrows(List<? extends AReferenceType> list);
	
	boolean isSynthetic();

	void setSynthetic(boolean value);

	EnumSet<EModifier> getEModifiers();

	void setEModifiers(EnumSet<EModifier> value);

	ABody getBody();

	void setBody(ABody value);

	TIdentifier getName();

	void setName(TIdentifier value);
	
	Token getToken();

	LinkedList<ALocalDecl> getParameters();

	void setParameters(List<? extends ALocalDecl> list);
	
	LinkedList<ATypeParameter> getTypeParameters();

	void setTypeParameters(List<? extends ATypeParameter> list);

	Map<String, TypeVariable> getTypeParamEnv();

	void setTypeParamEnv(Map<String, TypeVariable> value);

	ControlFlowGraph getControlFlowGraph ();

	void setControlFlowGraph (ControlFlowGraph value);
}
