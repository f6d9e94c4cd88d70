/*
 * Picks the point where an encoder edge is split in two and builds the two child edges, for edges
 * whose end vertices are two-valued piercing vertices. buildChildEdges handles edges of one or two
 * pixels directly. Longer edges go to SnijPixel_echte_edge, which draws a line through the edge's
 * middle height with the slope from berekenRicoNormale and walks outward on both sides to the
 * first pixel where that line crosses the image values of the Image singleton. The max_delta
 * helpers limit each walk to where the line stays within 0..256, and the chooser methods pick
 * between the two sides. Each chosen vertex is checked by slopeconstraint.
 */
package commandline.Encoder;

import commandline.ImageStuff.GeometricObjects.GenericEdge;
import commandline.ImageStuff.GeometricObjects.ParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.TwoValuedParametrizedPiercingVertex;
import commandline.ImageStuff.GeometricObjects.Vertex;
import commandline.ImageStuff.Image;
import commandline.ImageStuff.Loc;
import commandline.ImageStuff.Pixel;
import commandline.ImageStuff.util.Index_VertexCompound;
import commandline.NormalMeshAlgorithm.Configuration;
import commandline.NormalMeshAlgorithm.PiercingResult;
import commandline.debuggingCode.Debug;

import junit.framework.Assert;

public class TwoValuedSnijPixelFunctieWaardeSlopeStrategy extends
		SnijPixelFunctieWaardeSlopeStrategy {

	public TwoValuedSnijPixelFunctieWaardeSlopeStrategy(Configuration config) {
		super(config);
	}

	/**
	 * Returns the two children, the split index and the vertical offset between the split vertex's
	 * z and the image value at its location.
	 */
	@Override
	public Children_OffsetsCompoud buildChildEdges(GenericEdge myEdge) {
		EncoderEdge one = null;
		// Only EncoderEdge input is supported; any other edge type ends the process with exit code
		// -2.
		try {
			one = (EncoderEdge) myEdge;
		} catch (ClassCastException e) {
			Debug.print("The edge is not an EncoderEdge");
			System.exit(-2);
		}
		// A one-pixel edge cannot be split, so the edge itself is returned as both children with
		// split index 0.
		if (one.getLengte() == 1) {
			return new Children_OffsetsCompoud(one, one, 0,
					calculateVerticalOffset(one.getBegin().getZ(), Image
							.getInstance().getPuntOpEnty(one.getEind())
							.getZ()));
		}

		if (one.getLengte() == 2) {
			// For two pixels the end with the larger z becomes a zero-length TwoValuedEncoderEdge.
			// For example, begin z 120 and end z 90 give children (degenerate edge at begin, whole
			// edge) with split index 0; otherwise the split is at index 1 at the end.
			if (one.getBegin().getZ() > one.getEind().getZ()) {
				return new Children_OffsetsCompoud(
						new TwoValuedEncoderEdge(one.getBegin(),
								one.getBegin(), super.configuration.getMaxRico()),
						one, 0, calculateVerticalOffset(one.getBegin().getZ(),
								Image.getInstance()
										.getPuntOpEnty(one.getBegin())
										.getZ()));
			} else {
				return new Children_OffsetsCompoud(one,
						new TwoValuedEncoderEdge(one.getEind(),
								one.getEind(), super.configuration.getMaxRico()), 1,
						calculateVerticalOffset(one.getEind().getZ(), Image
								.getInstance().getPuntOpEnty(one.getEind())
								.getZ()));
			}
		}

		Index_VertexCompound indexVertX = SnijPixel_echte_edge(one,
				Image.getInstance());

		// The split vertex must have an image value no lower than the image value at its
		// neighbouring location.
		Assert.assertTrue(slopeconstraint(indexVertX));

		// Both child lines include the split index, so the split pixel is shared by child1
		// (0..index) and child2 (index..length-1).
		int begin[][] = maakLijn(0, indexVertX.index(), one);
		EncoderEdge child1 = makeEdge(one.getBegin(), indexVertX.getVertex(),
				begin);

		int eind[][] = maakLijn(indexVertX.index(), one.getLengte() - 1, one);
		EncoderEdge child2 = makeEdge(indexVertX.getVertex(), one.getEind(),
				eind);

		return new Children_OffsetsCompoud(child1, child2,
				indexVertX.index(), calculateVerticalOffset(indexVertX
						.getVertex().getZ(), Image.getInstance()
						.getPuntOpEnty(indexVertX.getVertex()).getZ()));
	}

	/**
	 * Geeft de index en de piercing vertex terug van het punt waarop de edge
	 * gesplitst wordt.
	 */
	@Override
	protected Index_VertexCompound SnijPixel_echte_edge(EncoderEdge one,
			Image myImage) {

		// Needs at least three pixels; buildChildEdges has already handled the shorter edges.
		Assert.assertTrue(one.getLengte() > 2);

		int idx_piercing = one.getMiddenIndex();
		// rico is the normal slope. The line value at distance d from the middle is
		// height_half_edge - d*rico towards a and height_half_edge + d*rico towards b.
		float rico = this.berekenRicoNormale(one);

		float height_half_edge = this.berekenMiddenHoogte(one);

		Assert.assertTrue(Math.abs(height_half_edge) <= 256);

		// A flat edge is split at its middle location, using the image value there and zero
		// vertical offset.
		if (one.isFlat()) {
			Index_VertexCompound flat = new Index_VertexCompound(idx_piercing,
					new TwoValuedParametrizedPiercingVertex(one.getMidLoc(),
							Image.getInstance().getPuntOpEnty(one.getMidLoc())
									.getZ(), 0, one.getNormalisationFactor(),
							one));
			slopeconstraint(flat);
			return flat;
		}

		// The step limits start from the pixels available on each side (idx-1 towards a,
		// length-idx-2 towards b). They are then cut short where the line would leave 0..256.
		int aantal_stappen_a = this.max_delta_a(one, rico, idx_piercing,
				height_half_edge, idx_piercing - 1);
		int aantal_stappen_b = this.max_delta_b(one, rico, idx_piercing,
				height_half_edge, one.getLengte() - idx_piercing - 1 - 1);

		float temp_data_original_picture = this.getPixelWaarde(one
				.getLoc(idx_piercing));
		// Records on which side of the image data the line starts, so a crossing can be detected
		// as a change of side.
		boolean lower_data = (height_half_edge >= temp_data_original_picture);

		// zoek vanaf het midden richting a het eerste snijpunt met de beeldwaarden
		PiercingResult a = new PiercingResult();
		// Walks towards a until the line and the image value swap sides. For example, height 200,
		// rico 20 and unit spacing give line values 180, 160, … at i = 1, 2, …
		for (int i = 1; i <= aantal_stappen_a; i++) {
			float steep = height_half_edge
					- one.getLoc(idx_piercing)
							.distance(one.getLoc(idx_piercing - i)) * rico;
			boolean steep_higher_than_average = (steep >= this
					.getPixelWaarde(one.getLoc(idx_piercing - i)) ? true : false);
			if (lower_data == steep_higher_than_average)
				continue;
			else {
				// temp is the first pixel past the crossing. The border vertex built below is the
				// last pixel before it, still on the starting side, and choosePiercingPoint
				// decides between the two.
				PiercingResult temp = new PiercingResult();
				TwoValuedParametrizedPiercingVertex pvert = new TwoValuedParametrizedPiercingVertex(
						one.getLoc(idx_piercing - i), steep,
						this.calculateVerticalOffset(steep, this
								.getPixelWaarde(one.getLoc(idx_piercing - i))),
						one.getNormalisationFactor(), one);

				temp.setIndex_VertexCompound(
						new Index_VertexCompound(idx_piercing - i, pvert), i);

				// vorige waarde -> te kijken of resultaat beter is.
				float previous = height_half_edge
						- one.getLoc(idx_piercing).distance(
								one.getLoc(idx_piercing - i + 1)) * rico;
				float previous_pixelvalue = this.getPixelWaarde(one
						.getLoc(idx_piercing - i + 1));

				int i_temp = idx_piercing - i + 1;
				if (i_temp == 0) {
					Debug.print("temp_index valt samen met de beginlocatie dus vertex met zelfde loc wordt aangemaakt");
					System.exit(-1);
				}
				// The border location is one step closer to the middle than the crossing pixel, so
				// its count of pixels from the middle is i-1.
				Loc border_loc = one.getLoc(i_temp);
				int offset = this.calculateVerticalOffset(previous,
						this.getPixelWaarde(border_loc));
				pvert = new TwoValuedParametrizedPiercingVertex(border_loc,
						previous, offset, one.getNormalisationFactor(), one);

				a.setIndex_VertexCompound(new Index_VertexCompound(i_temp,
						pvert), Math.abs(i_temp - idx_piercing));
				a = choosePiercingPoint(a, temp, one);

				break;
			}
		}

		// zoek vanaf het midden richting b het eerste snijpunt met de beeldwaarden
		PiercingResult b = new PiercingResult();
		// Mirror of the walk towards a, with the line rising by d*rico instead of falling.
		for (int i = 1; i <= aantal_stappen_b; i++) {
			float steep = height_half_edge
					+ one.getLoc(idx_piercing)
							.distance(one.getLoc(idx_piercing + i)) * rico;
			boolean steep_higher_than_average = (steep >= this
					.getPixelWaarde(one.getLoc(idx_piercing + i)) ? true : false);
			if (lower_data == steep_higher_than_average)
				continue;
			else {
				PiercingResult temp = new PiercingResult();
				TwoValuedParametrizedPiercingVertex pvert = new TwoValuedParametrizedPiercingVertex(
						one.getLoc(idx_piercing + i), steep, this
								.calculateVerticalOffset(steep, this
										.getPixelWaarde(one
												.getLoc(idx_piercing + i))),
						one.getNormalisationFactor(), one);

				temp.setIndex_VertexCompound(
						new Index_VertexCompound(idx_piercing + i, pvert), i);

				// vorige waarde -> te kijken of resultaat beter is.
				float previous = height_half_edge
						+ one.getLoc(idx_piercing).distance(
								one.getLoc(idx_piercing + i - 1)) * rico;
				float previous_pixelvalue = this.getPixelWaarde(one
						.getLoc(idx_piercing + i - 1));
				int i_temp = idx_piercing + i - 1;
				Loc border_loc = one.getLoc(i_temp);
				int offset = this.calculateVerticalOffset(previous,
						this.getPixelWaarde(border_loc));
				pvert = new TwoValuedParametrizedPiercingVertex(border_loc,
						previous, offset, one.getNormalisationFactor(), one);

				b.setIndex_VertexCompound(new Index_VertexCompound(i_temp,
						pvert), Math.abs(i_temp - idx_piercing));
				b = choosePiercingPoint(b, temp, one);

				// The chosen b vertex must have a rounded z within 0..256.
				Assert.assertTrue(obayPiercingConstraint(b
						.getIndexVertexCompound().getVertex()));

				break;
			}
		}

		// When both sides cross, getPiercingClosest decides. Otherwise the only side that crossed
		// is used.
		if (a.isFound() && b.isFound()) {
			Index_VertexCompound indexVertX = this.getPiercingClosest(a,
					aantal_stappen_a, b, aantal_stappen_b);
			slopeconstraint(indexVertX);
			return indexVertX;
		} else if (a.isFound()) {
			slopeconstraint(a.getIndexVertexCompound());
			return a.getIndexVertexCompound();
		} else if (b.isFound()) {
			slopeconstraint(b.getIndexVertexCompound());
			return b.getIndexVertexCompound();
		}

		// geen snijpunt gevonden: de verste piercing aan beide kanten bepalen
		PiercingResult piercing_a = this.getFarestPiercingTo_a(one, rico,
				idx_piercing, height_half_edge, aantal_stappen_a);
		PiercingResult piercing_b = this.getFarestPiercingTo_b(one, rico,
				idx_piercing, height_half_edge, aantal_stappen_b);
		// The line never crossed the data within the step limits. The farthest reachable vertex on
		// each side is used instead, and the assertion requires at least one of them to lie in
		// 0..256.
		PiercingResult final_result = this.getPiercingSmallestAbsVerticalOffset(
				piercing_a, piercing_b);
		Assert.assertTrue(obayPiercingConstraint(final_result
				.getIndexVertexCompound().getVertex()));

		float pixel_data = this.getPixelWaarde(one.getMidLoc());

		// This middle-point compound is built but not returned. The message printed below is the
		// only effect of this branch.
		new Index_VertexCompound(idx_piercing,
				new TwoValuedParametrizedPiercingVertex(one.getMidLoc(),
						pixel_data, 0, one.getNormalisationFactor(), one));

		System.out
				.println("vervangen door middelpunt -> implementeer beter");

		// Measures how far each farthest candidate's z lies from the z of the edge end on its own
		// side.
		float difference_begin = Math.abs(one.getBegin().getZ()
				- piercing_a.getIndexVertexCompound().getVertex().getZ());
		float difference_end = Math.abs(one.getEind().getZ()
				- piercing_b.getIndexVertexCompound().getVertex().getZ());

		// If the middle pixel lies above the line, a is chosen when it is farther from the begin
		// than b is from the end. If it does not, the rule is reversed.
		if (pixel_data > height_half_edge) {
			if (difference_begin > difference_end) {
				slopeconstraint(piercing_a.getIndexVertexCompound());
				return piercing_a.getIndexVertexCompound();
			} else {
				slopeconstraint(piercing_b.getIndexVertexCompound());
				return piercing_b.getIndexVertexCompound();
			}
		} else {
			if (difference_begin > difference_end) {
				slopeconstraint(piercing_b.getIndexVertexCompound());
				return piercing_b.getIndexVertexCompound();
			} else {
				slopeconstraint(piercing_a.getIndexVertexCompound());
				return piercing_a.getIndexVertexCompound();
			}
		}
	}

	/**
	 * The bound is the distance at which height + d*rico reaches 0 or 256. For example, height 200
	 * and rico 20 give max(-10, 2.8) = 2.8, and for negative rico the -height/rico term is the
	 * positive one.
	 */
	@Override
	protected int max_delta_b(GenericEdge one, float rico, int idx_piercing,
			float height_half_edge, int aantal_stappen) {

		float grens_delta_b = Math.max(
				-height_half_edge / rico, (256 - height_half_edge) / rico);
		Assert.assertTrue(grens_delta_b >= 0);

		int counter = aantal_stappen;
		// The count stops one pixel before the first location whose distance from the middle
		// location exceeds the bound. With bound 2.8 and unit spacing this gives 2, and it gives
		// -1 if even i2 = 0 is beyond the bound.
		for (int i2 = 0; i2 <= aantal_stappen; i2++) {
			if (one.getMidLoc().distance(one.getLoc(idx_piercing + i2)) > grens_delta_b) {
				counter = i2 - 1;
				break;
			}
		}

		return counter;

	}

	/**
	 * Same as max_delta_b for the falling side, where the line is height - d*rico.
	 */
	@Override
	protected int max_delta_a(GenericEdge one, float rico, int idx_piercing,
			float height_half_edge, int aantal_stappen) {

		float t1 = -height_half_edge / rico;
		float t2 = (256 - height_half_edge) / rico;
		// The smaller root is the negative one. For height 200 and rico 20 that is min(-10, 2.8) =
		// -10, giving a bound of 10 pixels, where the line reaches 0.
		float grens_delta_a = Math.min(t1, t2);
		Assert.assertTrue(grens_delta_a <= 0);
		grens_delta_a = Math.abs(grens_delta_a);

		int counter = aantal_stappen;
		for (int i2 = 0; i2 <= aantal_stappen; i2++) {
			if (one.getMidLoc().distance(one.getLoc(idx_piercing - i2)) > grens_delta_a) {
				counter = i2 - 1;
				break;
			}
		}

		return counter;
	}

	/**
	 * Berekent de verste piercing vanaf het midden richting b.
	 */
	@Override
	protected PiercingResult getFarestPiercingTo_b(GenericEdge one, float rico,
			int idx_piercing, float height_half_edge, int aantal_stappen) {
		// Builds the vertex at the last pixel towards b still inside the bound, with the line
		// value there as z and its offset to the image. The step count is stored with it.
		int max_stappen = this.max_delta_b(one, rico, idx_piercing,
				height_half_edge, aantal_stappen);

		float pixel_waarde = height_half_edge
				+ one.getLoc(idx_piercing).distance(
						one.getLoc(idx_piercing + max_stappen))
				* rico;
		int loc_index = idx_piercing + max_stappen;
		Loc controle_punt = one.getLoc(loc_index);
		int offset = this
				.calculateVerticalOffset(pixel_waarde, this
						.getPixelWaarde(controle_punt));

		TwoValuedParametrizedPiercingVertex tempvertex = new TwoValuedParametrizedPiercingVertex(
				controle_punt, pixel_waarde, offset, one
						.getNormalisationFactor(), one);

		Index_VertexCompound tempiv = new Index_VertexCompound(loc_index,
				tempvertex);

		PiercingResult result = new PiercingResult();
		result.setIndex_VertexCompound(tempiv, max_stappen);

		return result;
	}

	/**
	 * Berekent de verste piercing vanaf het midden richting a.
	 */
	@Override
	protected PiercingResult getFarestPiercingTo_a(GenericEdge one, float rico,
			int idx_piercing, float height_half_edge, int aantal_stappen) {

		// Same construction towards a, subtracting the step count from the middle index.
		int max_stappen = this.max_delta_a(one, rico, idx_piercing,
				height_half_edge, aantal_stappen);

		float pixel_waarde = height_half_edge
				- one.getLoc(idx_piercing).distance(
						one.getLoc(idx_piercing - max_stappen))
				* rico;
		int loc_index = idx_piercing - max_stappen;
		Loc controle_punt = one.getLoc(loc_index);
		int offset = this
				.calculateVerticalOffset(pixel_waarde, this
						.getPixelWaarde(controle_punt));

		TwoValuedParametrizedPiercingVertex tempvertex = new TwoValuedParametrizedPiercingVertex(
				controle_punt, pixel_waarde, offset, one
						.getNormalisationFactor(), one);

		Index_VertexCompound tempiv = new Index_VertexCompound(loc_index,
				tempvertex);

		PiercingResult result = new PiercingResult();
		result.setIndex_VertexCompound(tempiv, max_stappen);

		return result;

	}

	/**
	 * A z that rounds into 0..256 inclusive passes. For example, 256.4 passes and -0.6 fails.
	 */
	@Override
	protected boolean obayPiercingConstraint(Vertex vertex) {
		return (Math.round(vertex.getZ()) >= 0 && Math.round(vertex.getZ()) <= 256);
	}

	/**
	 * If both sides crossed exactly one step before their limit, the smaller vertical offset
	 * decides. Otherwise the side nearer the middle wins, and a tie goes to b.
	 */
	@Override
	protected Index_VertexCompound getPiercingClosest(PiercingResult a,
			int aantal_stappen_a, PiercingResult b, int aantal_stappen_b) {

		if (a.getAantalPixelsVanafMidden() == aantal_stappen_a - 1
				&& b.getAantalPixelsVanafMidden() == aantal_stappen_b - 1) {
			return this.getPiercingSmallestAbsVerticalOffset(a, b)
					.getIndexVertexCompound();
		} else {
			return ((a.getAantalPixelsVanafMidden() < b
					.getAantalPixelsVanafMidden()) ? a.getIndexVertexCompound()
					: b.getIndexVertexCompound());
		}

	}

	/**
	 * At least one candidate must lie in 0..256. An out-of-range candidate loses outright, and
	 * between two in-range candidates the smaller absolute offset wins, with ties going to b.
	 */
	@Override
	protected PiercingResult getPiercingSmallestAbsVerticalOffset(
			PiercingResult a, PiercingResult b) {
		Assert.assertTrue(obayPiercingConstraint(a.getIndexVertexCompound()
				.getVertex())
				|| obayPiercingConstraint(b.getIndexVertexCompound()
						.getVertex()));
		if (!obayPiercingConstraint(a.getIndexVertexCompound().getVertex())) {
			return b;
		} else if (!obayPiercingConstraint(b.getIndexVertexCompound()
				.getVertex()))
			return a;

		return (Math.abs(a.getIndexVertexCompound().getVertex()
				.getVerticalOffset()) < Math.abs(b.getIndexVertexCompound()
				.getVertex().getVerticalOffset()) ? a : b);
	}

	/**
	 * Two vertices that coincide get a one-point line holding their own x and y, instead of the
	 * line passed in.
	 */
	@Override
	protected EncoderEdge makeEdge(ParametrizedPiercingVertex vertA,
			ParametrizedPiercingVertex vertB, int[][] lijn) {
		Image image = Image.getInstance();
		if (vertA.isOn(vertB)) {
			int location[][] = new int[1][2];
			location[0][0] = vertA.getX();
			location[0][1] = vertA.getY();

			return new TwoValuedEncoderEdge(vertA, vertB, image, location, super.configuration.getMaxRico());
		}
		return new TwoValuedEncoderEdge(vertA, vertB, image, lijn, super.configuration.getMaxRico());
	}

	/**
	 * Pairs each of a and b with the other as a two-valued vertex with zero offset. The one whose
	 * image value is higher is returned (a on a tie), which is the order slopeconstraint then
	 * asserts.
	 */
	@Override
	protected PiercingResult getSlopePiercingResult(PiercingResult a,
			PiercingResult b, EncoderEdge edge) {

		// Only reports on stderr when a lies farther from the middle than b; the calculation
		// continues either way.
		if (Math.abs(a.getAantalPixelsVanafMidden()) > Math.abs(b
				.getAantalPixelsVanafMidden())) {
			System.err.println("error");
		}

		float a_z = Image.getInstance().getPuntOpEnty(
				a.getIndexVertexCompound().getVertex()).getZ();

		float b_z = Image.getInstance().getPuntOpEnty(
				b.getIndexVertexCompound().getVertex()).getZ();

		TwoValuedParametrizedPiercingVertex pvert_b = new TwoValuedParametrizedPiercingVertex(
				b.getIndexVertexCompound().getVertex(),
				a.getIndexVertexCompound().getVertex(), 0.0F, edge);

		Index_VertexCompound ivert_piercing_b = new Index_VertexCompound(b
				.getIndexVertexCompound().index(), pvert_b);

		PiercingResult compound_piercing_b = new PiercingResult();
		compound_piercing_b.setIndex_VertexCompound(ivert_piercing_b, b
				.getAantalPixelsVanafMidden());

		TwoValuedParametrizedPiercingVertex pvert_a = new TwoValuedParametrizedPiercingVertex(
				a.getIndexVertexCompound().getVertex(),
				b.getIndexVertexCompound().getVertex(), 0.0F, edge);

		Index_VertexCompound ivert_piercing_a = new Index_VertexCompound(a
				.getIndexVertexCompound().index(), pvert_a);

		PiercingResult compound_piercing_a = new PiercingResult();
		compound_piercing_a.setIndex_VertexCompound(ivert_piercing_a, a
				.getAantalPixelsVanafMidden());

		PiercingResult slope;
		if (a_z < b_z) {
			slope = compound_piercing_b;
		} else {
			slope = compound_piercing_a;
		}

		Assert.assertTrue(slopeconstraint(slope));
		return slope;
	}

	/**
	 * Checks the vertex against its nextToLoc. The check runs twice, so a failure prints its
	 * message twice.
	 */
	private boolean slopeconstraint(PiercingResult a) {
		ParametrizedPiercingVertex vertex_slope_piercing_point = (a
				.getIndexVertexCompound().getVertex());

		ParametrizedPiercingVertex nextToLoc = ((TwoValuedParametrizedPiercingVertex) a
				.getIndexVertexCompound().getVertex()).getNextToLoc();

		this.slopeconstraint(vertex_slope_piercing_point,nextToLoc);
		
		return this.slopeconstraint(vertex_slope_piercing_point,nextToLoc);
	}

	private boolean slopeconstraint(Index_VertexCompound a) {
		ParametrizedPiercingVertex vertex_slope_piercing_point = (a.getVertex());

		ParametrizedPiercingVertex nextToLoc = ((TwoValuedParametrizedPiercingVertex) a
				.getVertex()).getNextToLoc();

		return this.slopeconstraint(vertex_slope_piercing_point,nextToLoc);

	}

	/**
	 * Passes when the image value at nextToLoc is not above the image value at the vertex. For
	 * example, 80 against 100 passes and 100 against 100 also passes.
	 */
	private boolean slopeconstraint(Vertex vertex_slope_piercing_point,
			Vertex nextToLoc) {

		float value_slope_piercing_point = Image.getInstance().getPuntOpEnty(
				vertex_slope_piercing_point).getZ();

		float faulty_value_slope_piercing_point = Image.getInstance()
				.getPuntOpEnty(nextToLoc).getZ();

		boolean constraint_ok = (faulty_value_slope_piercing_point <= value_slope_piercing_point);

		if (!constraint_ok)
			System.err.println("error value");

		return constraint_ok;

	}

	/**
	 * The begin vertex must be two-valued; its value for this edge is the z of the vertex it
	 * offers for normals and interpolation.
	 */
	@Override
	protected float getBeginPixelWaarde(EncoderEdge one) {
		return ((TwoValuedParametrizedPiercingVertex) one.getBegin())
				.getSuitablePiercingVertexForNormalAndInterpolating(one)
				.getZ();
	}

	@Override
	protected float getEindPixelWaarde(EncoderEdge one) {
		return ((TwoValuedParametrizedPiercingVertex) one.getEind())
				.getSuitablePiercingVertexForNormalAndInterpolating(one)
				.getZ();
	}

	/**
	 * Looks the value up through the Loc overload by casting, so it reads the image value at that
	 * location.
	 */
	@Override
	protected float getPixelWaarde(Pixel pixel) {
		return getPixelWaarde((Loc) pixel);
	}

	private float getPixelWaarde(Loc loc) {
		return Image.getInstance().getPuntOpEnty(loc).getZ();
	}

	/**
	 * Returns -L / (hb - he), where hb and he are z plus vertical offset at the begin and end. For
	 * example, L = 10, hb = 100 and he = 80 give -0.5, and equal heights make the float division
	 * infinite.
	 */
	@Override
	public float berekenRicoNormale(GenericEdge one) {
		System.out.println("nieuwe rico normale");
		TwoValuedParametrizedPiercingVertex pvv = (TwoValuedParametrizedPiercingVertex) one
				.getEind();
		TwoValuedParametrizedPiercingVertex pvb = (TwoValuedParametrizedPiercingVertex) one
				.getBegin();
		ParametrizedPiercingVertex vv = pvv
				.getSuitablePiercingVertexForNormalAndInterpolating(one);
		ParametrizedPiercingVertex bb = pvb
				.getSuitablePiercingVertexForNormalAndInterpolating(one);

		return (-one.getEuclidischeLengte() / ((bb.getZ() + bb
				.getVerticalOffset()) - (vv.getZ() + vv.getVerticalOffset())));
	}
	
	@Override
	public float berekenRicoEdge(GenericEdge one) {
		
		System.out.println("nieuwe rico edge");
		TwoValuedParametrizedPiercingVertex pvv = (TwoValuedParametrizedPiercingVertex) one
				.getEind();
		TwoValuedParametrizedPiercingVertex pvb = (TwoValuedParametrizedPiercingVertex) one
				.getBegin();
		ParametrizedPiercingVertex vv = pvv
				.getSuitablePiercingVertexForNormalAndInterpolating(one);
		ParametrizedPiercingVertex bb = pvb
				.getSuitablePiercingVertexForNormalAndInterpolating(one);

		float edge_length = one.getEuclidischeLengte();
		// The edge slope (hb - he)/L is the negative reciprocal of berekenRicoNormale. With the
		// same numbers it is 2, and 2 × -0.5 = -1.
		return (((bb.getZ() + bb.getVerticalOffset()) - (vv.getZ() + vv
				.getVerticalOffset())) / edge_length);
		
	}

}
