package dk.au.cs.java.compiler.type.util;

import dk.au.cs.java.compiler.node.EWildcard;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.ClassOrInterface;
import dk.au.cs.java.compiler.type.ReferenceType;
import dk.au.cs.java.compiler.type.TypeArgumentContext;
import dk.au.cs.java.compiler.type.TypeVariable;
import dk.au.cs.java.compiler.type.Wildcard;

import java.util.ArrayList;
import java.util.List;

/**
 * Capture conversion (JLS 5.1.10): every wildcard type argument is replaced by a fresh type
 * variable bounded by the wildcard and the declared bound.
 */
public class Capture {

	private static int count = 0;

	/**
	 * A type variable captures to itself.
	 */
	public static TypeVariable applyCapture(Token token, TypeVariable typeVariable) {
		return typeVariable;
	}

	/**
	 * Returns the capture of the class type; the type itself if it has no wildcard argument.
	 */
	public static ReferenceType applyCapture(Token token, ClassOrInterface type) {
		List<ReferenceType> arguments = type.getTypeArguments();
		boolean hasWildcard = false;
		for (ReferenceType argument : arguments) {
			hasWildcard |= argument instanceof Wildcard;
		}
		if (!hasWildcard) {
			return type;
		}
		List<TypeVariable> parameters = type.getTypeDeclaration().getTypeParameters();
		List<ReferenceType> captured = new ArrayList<ReferenceType>();
		List<TypeVariable> fresh = new ArrayList<TypeVariable>();
		for (ReferenceType argument : arguments) {
			if (argument instanceof Wildcard) {
				TypeVariable variable = new TypeVariable(++count);
				captured.add(variable);
				fresh.add(variable);
			} else {
				captured.add(argument);
				fresh.add(null);
			}
		}
		// The declared bounds may mention the parameters themselves, so they are replaced by the
		// captured arguments.
		TypeArgumentContext context = new TypeArgumentContext(parameters, captured);
		for (int i = 0; i < fresh.size(); i++) {
			TypeVariable variable = fresh.get(i);
			if (variable == null) {
				continue;
			}
			Wildcard wildcard = (Wildcard)arguments.get(i);
			ReferenceType declaredBound = i < parameters.size() ? parameters.get(i).getUpperBound().getReplacement(context) : null;
			if (wildcard.kindWildcard() == EWildcard.EXTENDS) {
				ReferenceType bound = wildcard.getBound();
				if (declaredBound != null && declaredBound.getSubtypeConversion(bound).isValid() && !bound.getSubtypeConversion(declaredBound).isValid()) {
					bound = declaredBound;
				}
				variable.setUpperBound(bound);
			} else {
				variable.setUpperBound(declaredBound);
				if (wildcard.kindWildcard() == EWildcard.SUPER) {
					variable.setLowerBound(wildcard.getBound());
				}
			}
			// The declared bounds after the first bound the capture as well.
			if (i < parameters.size()) {
				List<ReferenceType> bounds = new ArrayList<ReferenceType>();
				for (ReferenceType bound : parameters.get(i).getAdditionalBounds()) {
					bounds.add(bound.getReplacement(context));
				}
				variable.setAdditionalBounds(bounds);
			}
		}
		return new ClassOrInterface(type.getTypeDeclaration(), captured);
	}
}
