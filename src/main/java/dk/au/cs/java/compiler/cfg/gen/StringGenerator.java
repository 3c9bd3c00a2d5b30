/*
 * Emits control-flow commands that build a string concatenation by appending each operand to one
 * StringBuilder held in the context's variable. A concatenation node is walked left operand first,
 * then right, recursing through nested concatenations, so operands are appended in source order. A
 * leaf operand is turned into a Variable by VariableGenerator, which emits its own commands, and
 * is then passed to StringBuilder.append. An explicit to-string conversion chooses the append
 * overload for its operand's type, and any other unary or binary operator reaching this generator
 * raises an InternalCompilerError.
 */
package dk.au.cs.java.compiler.cfg.gen;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.cfg.point.NonstaticInvocation;
import dk.au.cs.java.compiler.cfg.point.Variable;
import dk.au.cs.java.compiler.node.ABinaryExp;
import dk.au.cs.java.compiler.node.AUnaryExp;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PPrimary;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.ClassOrInterface;
import dk.au.cs.java.compiler.type.environment.ClassEnvironment;
import dk.au.cs.java.compiler.type.members.Method;

import java.util.Collections;

public class StringGenerator
        extends AbstractQuestionGenerator<StringContext> {
    
    /**
     * The class has no fields, so this single shared instance can serve every concatenation.
     */
    public static final StringGenerator INSTANCE =
            new StringGenerator();

    private StringGenerator() {
        // empty
    }

    @Override
    public void defaultPExp(PExp node, StringContext context) {
        Token token = node.getToken();
        // The builder variable is read from the context first; the VariableGenerator call below
        // then emits the operand's commands, so the append added last comes after them in the
        // block.
        Variable sbValue = context.getVariable();
        Variable variable = node.apply(VariableGenerator.INSTANCE, context);
        ClassOrInterface javaLangStringBuilder =
                ClassEnvironment.getJavaLangStringBuilder();
        // The JVM descriptor selects append(String), so the operand is treated as already of type
        // String; conversions from other types arrive as unary nodes handled below.
        Method method = javaLangStringBuilder.getMethod("append",
                "(Ljava/lang/String;)Ljava/lang/StringBuilder;");
        context.addCommand(new NonstaticInvocation(token,
                context, sbValue, method, Collections.singletonList(variable)));
    }

    /**
     * Primaries are handled exactly like other plain expressions: evaluate to a variable, then
     * append it as a String.
     */
    @Override
    public void defaultPPrimary(PPrimary node, StringContext context) {
        Token token = node.getToken();
        Variable sbValue = context.getVariable();
        Variable variable = node.apply(VariableGenerator.INSTANCE, context);
        ClassOrInterface javaLangStringBuilder =
                ClassEnvironment.getJavaLangStringBuilder();
        Method method = javaLangStringBuilder.getMethod("append",
                "(Ljava/lang/String;)Ljava/lang/StringBuilder;");
        context.addCommand(new NonstaticInvocation(token,
                context, sbValue, method, Collections.singletonList(variable)));
    }

    @Override
    public void caseAUnaryExp(AUnaryExp node, StringContext context) {
        Token token = node.getToken();
        Variable sbValue = context.getVariable();
        // Only the inner operand is evaluated; the conversion itself produces no separate command
        // and is done by the matching append overload, e.g. INT_TO_STRING on an int operand yields
        // append with descriptor (I).
        Variable variable = node.getExp().apply(VariableGenerator.INSTANCE, context);
        ClassOrInterface javaLangStringBuilder =
                ClassEnvironment.getJavaLangStringBuilder();
        Method method;
        switch (node.getOp().kindPUnop()) {
        case INT_TO_STRING:
            method = javaLangStringBuilder.getMethod("append",
                "(I)Ljava/lang/StringBuilder;");
            break;
        case OBJECT_TO_STRING:
            method = javaLangStringBuilder.getMethod("append",
                "(Ljava/lang/Object;)Ljava/lang/StringBuilder;");
            break;
        case DOUBLE_TO_STRING:
            method = javaLangStringBuilder.getMethod("append",
                "(D)Ljava/lang/StringBuilder;");
            break;
        case LONG_TO_STRING:
            method = javaLangStringBuilder.getMethod("append",
                "(J)Ljava/lang/StringBuilder;");
            break;
        case BOOLEAN_TO_STRING:
            method = javaLangStringBuilder.getMethod("append",
                "(Z)Ljava/lang/StringBuilder;");
            break;
        case FLOAT_TO_STRING:
            method = javaLangStringBuilder.getMethod("append",
                "(F)Ljava/lang/StringBuilder;");
            break;
        case CHAR_TO_STRING:
            method = javaLangStringBuilder.getMethod("append",
                "(C)Ljava/lang/StringBuilder;");
            break;
        // Any unary operator kind other than the seven conversions listed here is rejected.
        default:
            throw new InternalCompilerError(
                    "Unexpected unary string operator: " +
                    node.getOp().kindPUnop());
        }
        context.addCommand(new NonstaticInvocation(token,
                context, sbValue, method, Collections.singletonList(variable)));
    }

    @Override
    public void caseABinaryExp(ABinaryExp node, StringContext context) {
        PExp left = node.getA();
        PExp right = node.getB();
        switch (node.getOp().kindPBinop()) {
        case CONCAT:
            // Left is appended before right, so for (x + y) + z the recursion appends x, then y,
            // then z, all to the same builder variable; the StringBuilder each append returns is
            // not used.
            left.apply(this, context);
            right.apply(this, context);
            return;
        }
        // Only CONCAT is valid here; any other binary operator falls out of the switch and fails.
        throw new InternalCompilerError(
                "Unexpected binary string operator: " +
                node.getOp().kindPBinop());
    }
    
}
