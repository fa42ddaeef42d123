// Stand-in for the importer's participant type.
package com.bea.workshop.cmdline.antlib.eclipse;

public interface IImportParticipant {
	void execute(ImportContext context);
}
