package dev.loader;

import java.io.BufferedReader;
import java.io.Writer;
import java.util.BitSet;

import jv.loader.PgLoaderIf;
import jv.loader.PsXmlLoader;
import jv.loader.PvDisplayOption;
import jv.object.PsDebug;
import jv.project.PgGeometryIf;
import jv.project.PgJvxSrc;

/**
 * PgNetLoader is a loader for XML objects of type NET. But this is only a skeleton for a loader not
 * able to load anything but demonstrating plug ins.
 */

public class PgNetLoader implements PgLoaderIf {

//////////////////////////////////////////////////////////////////////////////
// FIELDS

    /**
     * Geometry list returned
     */
    protected PgJvxSrc m_geomArr[];

    /**
     * Animation flag.
     */
    protected boolean m_bIsAnimation= false;

    /**
     * Job bits for different geometry options.
     */
    protected BitSet m_geometryOption;

    /**
     * Marker whether optimization was applied to loaded geometry
     */
    protected boolean  m_bIsEnabledOptimization=false;

//////////////////////////////////////////////////////////////////////////////
// METHODS

    public PgNetLoader() {
    }
    
    /**
     * Access the loaded geometries.
     */
    public PgJvxSrc[] getGeometries() {
	return m_geomArr;
    }

//////////////////////////////////////////////////////////////////////////////
// interface PgLoaderIf

    /**
     * Specify geometry parsing option.
     * @param geometryOption defines defaults for selection of loadable geometry entities.
     */
    public void setGeometryOption( BitSet geometryOption) {
        // The given BitSet is stored as a reference, so later changes made by the caller are seen
        // by this loader.
        m_geometryOption= geometryOption;
	}

    /**
     * Check if vertices and elements were translated such that their centriod is in the origin.
     */
    public boolean isEnabledOptimization() {
	// Nothing in this class sets the marker, so it keeps its initial value of false.
	return m_bIsEnabledOptimization;
	}
    /**
     * No display options are stored by this loader.
     */
    public PvDisplayOption getDisplayOption() {
        // Callers must handle a null result, since this loader never provides display options.
        return null;
    }

    /**
     * Set the basic displayOption of geometry loader; ignored by this loader.
     */
	public void setDisplayOption( PvDisplayOption displayOption) {
    }

    /**
     * Access stored animation sequences; this loader has none.
     */
    public PgJvxSrc[][] getAnimations() {
        // Callers must handle a null result, since this loader stores no animations.
        return null;
    }

    /**
     * Set the animation flag. Two geometries specified in file are animated.
     * @param animationFlag animation flag. If true the first geometry serves as initial
     * geometry and the second as final geometry of an animation.
     */
    public void setAnimation(boolean animationFlag) {
        m_bIsAnimation= animationFlag;
    }

    /**
     * Check if last loaded geometry is an animation which was reconstructed.
     */
    public boolean isAnimation() {
        return m_bIsAnimation;
    }

    // No specialized geometries are provided.
    public PgGeometryIf[] getSpecializedGeometries(){return null;}

    /**
     * Read geometry from text reader.
     * @param in source text reader.
     */
    public PgJvxSrc[] read( BufferedReader in) {
        if (in == null) {
            PsDebug.warning("missing buffered reader");
            return null;
        }
        // The parsed tree is checked only for null and is not kept after this check.
        if( PsXmlLoader.read(in)==null) {
            PsDebug.warning("failed to parse XML stream");
            return null;
        }
        PgJvxSrc geomArr[]= null;

        if( geomArr==null) {
            PsDebug.warning("failed to interpret NET tree");
            return null;
        }
        return geomArr;
    }

    /**
     * Write geometry to text writer.
     * @param out destination text writer.
     * @param geomArr array of geometries to be written.
     */
    public boolean write( Writer out, PgJvxSrc geomArr[]) {
		// Always returns false and writes nothing to out.
		PsDebug.warning( "method not implemented.");
        return false;
    }

    public boolean load( BufferedReader in) {
		// The result is kept for getGeometries; a null result from read makes the load fail.
		m_geomArr= read( in);
		if( m_geomArr==null) {
			return false;
		}
		return true;
    }
}
