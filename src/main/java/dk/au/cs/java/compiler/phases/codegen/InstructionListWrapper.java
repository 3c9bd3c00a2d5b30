package dk.au.cs.java.compiler.phases.codegen;

import dk.au.cs.java.compiler.node.Token;

import java.util.ArrayList;
import java.util.List;

import org.apache.bcel.generic.BranchHandle;
import org.apache.bcel.generic.BranchInstruction;
import org.apache.bcel.generic.Instruction;
import org.apache.bcel.generic.InstructionHandle;
import org.apache.bcel.generic.InstructionList;
import org.apache.bcel.generic.MethodGen;
import org.apache.bcel.generic.ObjectType;
import org.apache.bcel.generic.Select;

/**
 * The instruction list of one method. Jumps go to {@link Label}s, which may be placed after the
 * jumps to them; a placed label stands for the next instruction appended. Line numbers and
 * exception handlers are collected here and handed to the method when it is created.
 */
public class InstructionListWrapper {

	/**
	 * A position in the code that jumps can go to before it is known.
	 */
	public static class Label {
		private InstructionHandle handle;
		private final List<BranchInstruction> branches = new ArrayList<BranchInstruction>();
		private final List<Select> selects = new ArrayList<Select>();
		private final List<Integer> indices = new ArrayList<Integer>();

		/**
		 * Returns the instruction of the label; null while it is not placed or nothing follows it.
		 */
		public InstructionHandle getHandle() {
			return handle;
		}

		private void setHandle(InstructionHandle handle) {
			this.handle = handle;
			for (BranchInstruction branch : branches) {
				branch.setTarget(handle);
			}
			for (int i = 0; i < selects.size(); i++) {
				if (indices.get(i) < 0) {
					selects.get(i).setTarget(handle);
				} else {
					selects.get(i).setTarget(indices.get(i), handle);
				}
			}
		}

		private void addBranch(BranchInstruction branch) {
			if (handle != null) {
				branch.setTarget(handle);
			} else {
				branches.add(branch);
			}
		}

		private void addSelect(Select select, int index) {
			if (handle != null) {
				if (index < 0) {
					select.setTarget(handle);
				} else {
					select.setTarget(index, handle);
				}
			} else {
				selects.add(select);
				indices.add(index);
			}
		}
	}

	/**
	 * An exception handler: the code from start to end (both included) is caught by handler.
	 */
	private static class Handler {
		final InstructionHandle start;
		final InstructionHandle end;
		final Label handler;
		final ObjectType catchType;

		Handler(InstructionHandle start, InstructionHandle end, Label handler, ObjectType catchType) {
			this.start = start;
			this.end = end;
			this.handler = handler;
			this.catchType = catchType;
		}
	}

	private final InstructionList instructionList = new InstructionList();
	private final List<Label> pending = new ArrayList<Label>();
	private final List<Handler> handlers = new ArrayList<Handler>();
	private final List<InstructionHandle> lineHandles = new ArrayList<InstructionHandle>();
	private final List<Integer> lines = new ArrayList<Integer>();
	private int line = -1;
	private boolean lineChanged;

	public InstructionList getInstructionList() {
		return instructionList;
	}

	/**
	 * Appends an instruction; labels placed since the last instruction now stand for it.
	 */
	public InstructionHandle appendInstr(Instruction instruction) {
		InstructionHandle handle;
		if (instruction instanceof BranchInstruction) {
			handle = instructionList.append((BranchInstruction)instruction);
		} else {
			handle = instructionList.append(instruction);
		}
		for (Label label : pending) {
			label.setHandle(handle);
		}
		pending.clear();
		if (lineChanged) {
			lineHandles.add(handle);
			lines.add(line);
			lineChanged = false;
		}
		return handle;
	}

	/**
	 * Appends a jump to the label.
	 */
	public BranchHandle appendBranch(BranchInstruction branch, Label target) {
		target.addBranch(branch);
		return (BranchHandle)appendInstr(branch);
	}

	/**
	 * Appends a switch; the targets are the labels in the order of the matched values.
	 */
	public void appendSelect(Select select, Label[] targets, Label defaultTarget) {
		for (int i = 0; i < targets.length; i++) {
			targets[i].addSelect(select, i);
		}
		defaultTarget.addSelect(select, -1);
		appendInstr(select);
	}

	/**
	 * Places the label before the next instruction appended.
	 */
	public void placeLabel(Label label) {
		pending.add(label);
	}

	/**
	 * Returns a new label placed before the next instruction appended.
	 */
	public Label here() {
		Label label = new Label();
		placeLabel(label);
		return label;
	}

	/**
	 * Returns whether labels were placed after the last instruction.
	 */
	public boolean hasPendingLabels() {
		return !pending.isEmpty();
	}

	/**
	 * Returns the last instruction appended; null if there is none.
	 */
	public InstructionHandle getEnd() {
		return instructionList.getEnd();
	}

	/**
	 * Notes the source line of the token for the instructions that follow.
	 */
	public void setLine(Token token) {
		if (token != null && token.getLine() > 0 && token.getLine() != line) {
			line = token.getLine();
			lineChanged = true;
		}
	}

	/**
	 * Adds an exception handler for the code from the label start to the instruction end; nothing
	 * if no instruction was appended since the start was placed.
	 */
	public void addExceptionHandler(Label start, InstructionHandle end, Label handler, ObjectType catchType) {
		if (start.getHandle() == null || end == null) {
			return;
		}
		handlers.add(new Handler(start.getHandle(), end, handler, catchType));
	}

	/**
	 * Hands the line numbers and exception handlers to the method. The instruction list must be
	 * final, so that the positions of the ranges are known.
	 */
	public void finish(MethodGen method) {
		instructionList.setPositions();
		for (Handler handler : handlers) {
			if (handler.start.getPosition() <= handler.end.getPosition()) {
				method.addExceptionHandler(handler.start, handler.end, handler.handler.getHandle(), handler.catchType);
			}
		}
		for (int i = 0; i < lines.size(); i++) {
			method.addLineNumber(lineHandles.get(i), lines.get(i));
		}
	}
}
