/*
 * Plain stand-in for the JavaView viewer, which no registry serves: the interface of loader plug-ins
 * through which the viewer reads and writes geometry files.
 */
package jv.loader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Writer;
import java.util.BitSet;

import jv.project.PgGeometryIf;
import jv.project.PgJvxSrc;

public interface PgLoaderIf {

	void setGeometryOption(BitSet geometryOption);

	boolean isEnabledOptimization();

	PvDisplayOption getDisplayOption();

	void setDisplayOption(PvDisplayOption displayOption);

	PgJvxSrc[][] getAnimations();

	void setAnimation(boolean animationFlag);

	boolean isAnimation();

	PgGeometryIf[] getSpecializedGeometries();

	/** The geometries read, or null when nothing could be read. */
	PgJvxSrc[] read(BufferedReader in);

	/** False when nothing was written. */
	boolean write(Writer out, PgJvxSrc[] geomArr) throws IOException;

	/** False when nothing was loaded. */
	boolean load(BufferedReader in);
}
