/*
 * Builds a Configuration from program arguments, starting from the parent's defaults and
 * overwriting only the values the user supplied. The constructor first declares three option sets
 * (help, encode, decode) on an Options parser. It then picks the set that matches the arguments,
 * validates it, and copies the first value of each option present into the parent's setters. A
 * help request, a missing match or a failed check prints usage and ends the process, so a
 * constructed object always comes from a valid encode or decode set. Options outside the encode
 * and decode blocks are read last for whichever set matched, in a fixed order that matters for the
 * norm settings.
 */
package commandline.NormalMeshAlgorithm;

import commandline.Encoder.EncoderTypeSelector;
import commandline.Encoder.Iterators.MeshIteratorSelector;
import commandline.ImageStuff.Topology.ConnectieCriterium;
import commandline.ImageStuff.Topology.ConnectionCriteriumSelector;
import commandline.debuggingCode.Debug;

import commandlineprocessing.OptionSet;
import commandlineprocessing.Options;

import java.io.File;

public class CommandLineConfiguration extends Configuration {
    private Options opt;

    /**
     * The order is required: feedArgsToConfiguration reads opt, which only configure_commandline
     * creates.
     */
    public CommandLineConfiguration(String args[]) {
        //read commandline
        configure_commandline(args);
        //feed configfile
        feedArgsToConfiguration();
    }

    private void configure_commandline(String[] args) {
        // Parser over all arguments; each addSet call below defines one alternative command form,
        // and getMatchingSet later picks among them.
        opt = new Options(args, 0, 1);
        opt.addSet("help").addOption("h", Options.Multiplicity.ONCE);
        opt.addSet("encode");
        OptionSet set = opt.getSet("encode");
        // BLANK means the value follows the flag after a space. ONCE_OR_MORE options must appear
        // at least once for this set, while ZERO_OR_MORE ones may be left out. Only the first
        // value of a repeated option is ever read.
        set.addOption("i", Options.Separator.BLANK,
                Options.Multiplicity.ONCE_OR_MORE);
        set.addOption("o", Options.Separator.BLANK,
                Options.Multiplicity.ONCE_OR_MORE);
        set.addOption("n", Options.Separator.BLANK,
                Options.Multiplicity.ONCE_OR_MORE);
        set.addOption("IT", Options.Separator.BLANK,
                Options.Multiplicity.ONCE_OR_MORE);
        set.addOption("stop", Options.Separator.BLANK,
                Options.Multiplicity.ONCE_OR_MORE);
        set.addOption("p", Options.Separator.BLANK,
                Options.Multiplicity.ZERO_OR_MORE);
        set.addOption("Con", Options.Separator.BLANK,
                Options.Multiplicity.ZERO_OR_MORE);
        set.addOption("Wnr", Options.Separator.BLANK,
                Options.Multiplicity.ZERO_OR_MORE);
        set.addOption("Wnt", Options.Separator.BLANK,
                Options.Multiplicity.ZERO_OR_MORE);
        set.addOption("compressiontype", Options.Separator.BLANK,
                Options.Multiplicity.ZERO_OR_MORE);
        set.addOption("maxr", Options.Separator.BLANK,
                Options.Multiplicity.ZERO_OR_MORE);
        set.addOption("snij", Options.Separator.BLANK,
                Options.Multiplicity.ZERO_OR_MORE);
        set.addOption("mb", Options.Separator.BLANK,
                Options.Multiplicity.ZERO_OR_MORE);
        set.addOption("perc", Options.Separator.BLANK,
                Options.Multiplicity.ZERO_OR_MORE);
        set.addOption("k", Options.Separator.BLANK,
                Options.Multiplicity.ZERO_OR_MORE);
        set.addOption("L", Options.Separator.BLANK,
                Options.Multiplicity.ZERO_OR_MORE);
        set.addOption("N", Options.Separator.BLANK,
                Options.Multiplicity.ZERO_OR_MORE);
        set.addOption("D", Options.Separator.BLANK,
                Options.Multiplicity.ZERO_OR_MORE);
        set.addOption("vtk", Options.Separator.BLANK,
                Options.Multiplicity.ZERO_OR_MORE);


        // Decoding declares only input, output directory and output name; the encoder-specific
        // settings have no flags in this set.
        opt.addSet("decode");
        set = opt.getSet("decode");
        set.addOption("i", Options.Separator.BLANK,
                Options.Multiplicity.ONCE_OR_MORE);
        set.addOption("o", Options.Separator.BLANK,
                Options.Multiplicity.ONCE_OR_MORE);
        set.addOption("n", Options.Separator.BLANK,
                Options.Multiplicity.ONCE_OR_MORE);

    }

    /**
     * Writes usage to the debug output; the iterator and connection criterium lists come from
     * their selectors and go straight to standard output.
     */
    private void printHelp() {
        Debug.print("-i <path> -o <dir> -n <string> -IT <int> -stop <float|int> [-p <float>] [-Con <int> -Wnr <int> -Wnt <int>] [-compressiontype <Generic| Huffman | Power_Law>] [-maxr <int>]");
        Debug.print("-i path: filepath for the image to compress");
        Debug.print("-o  path: directory path for the output image");
        Debug.print("-n name of the output file[without extension]");
        Debug.print("-IT MeshIteratorTYPE:");
        MeshIteratorSelector.getHelp(System.out);
        Debug.print("-stop  float to stop meaning depending on the value of -IT");
        Debug.print("OPTIONAL: ");
        Debug.print("-p pruning and value for lagrangian (typically 0..100) ");
        Debug.print("-Con ConnectionCriterium: ");
        ConnectionCriteriumSelector.getHelp(System.out);
        Debug.print("-Wnr WichNormToUseFoRRefinement: [0,1,2] [infty,L_1,L_2]");
        Debug.print("-Wnt WichNormToUseFoRTesselation: [0,1,2] [infty,L_1,L_2]");
        Debug.print("-compressiontype Generic, Huffman ,Power_Law");
        Debug.print("-maxr maximal slope of the normal");
        Debug.print("-snij snijpixelstrategie [0,1,2]");
        Debug.print("------Basemesh properties------");
        Debug.print("-mb if present, makes basemesh");
        Debug.print("-perc [0,1] percentage of vertices to keep in basemesh");
        Debug.print("-k [int] innerpixel distance for raster");
        Debug.print("-L [int]");
        Debug.print("-N [int]");
        Debug.print("-D DEGREE [int] greatest angle in basemesh");
        Debug.print("------Basemesh properties------");
        Debug.print("-vtk true");

        Debug.print(" Examples");
        Debug.print("(1) >>java -Xmx825m -cp nodic.jar commandline.Encoder.NormalMeshEncoder");
        Debug.print("      -i victoria_crater.bmp -o C:\\output -n victoria -IT 0 -stop 50");
    }


    private void feedArgsToConfiguration() {
        /**
         * Set gevonden
         */
        OptionSet set = opt.getMatchingSet();
        // No declared set fits the arguments, so this reports the parser's errors and usage, then
        // stops with status -1.
        if (set == null) {
            System.err.println("no matching commandline set found!");
            System.err.println(opt.getCheckErrors());
            this.printHelp();
            System.exit(-1);
        }

        // A valid help set prints the help and ends the process with 0.
        if (set.getSetName().equals("help")) {
            if (!opt.check("help")) {
                System.err.println(opt.getCheckErrors());
                this.printHelp();
                System.exit(1);
            }
            this.printHelp();
            System.exit(0);
        }


        /**
         * DECODE
         */
        if (set.getSetName().equals("decode")) {
            // check validates the arguments against the decode set's declared options and
            // multiplicities; a failure prints the errors and exits with 1.
            if (!opt.check("decode")) {
                System.err.println(opt.getCheckErrors());
                this.printHelp();
                System.exit(1);
            }

            if (set.isSet("i")) {
                String path = set.getOption("i").getResultValue(0);

                // setPath ends the process if nothing exists at this path, so a wrong -i value is
                // never stored.
                super.setPath(path);

                //image name
                String image_name = path.substring(path.lastIndexOf(File.separator) + 1, path.length());
                super.setImageName(image_name);
                Debug.print("Image Name=" + image_name);
            }
            if (set.isSet("o")) {
                // setOutputDir creates the directory if it is missing and exits if the path is not
                // a directory.
                setOutputDir(set.getOption("o").getResultValue(0));
            }
            if (set.isSet("n")) {
                super.setOutputName(set.getOption("n").getResultValue(0));
            }
        }


        /**
         * ENCODE
         */
        if (set.getSetName().equals("encode")) {
            if (!opt.check("encode")) {
                System.err.println(opt.getCheckErrors());
                this.printHelp();
                System.exit(1);
            }

            if (set.isSet("i")) {
                String path = set.getOption("i").getResultValue(0);

                super.setPath(path);

                //image name
                String image_name = path.substring(path.lastIndexOf(File.separator) + 1, path.length());
                super.setImageName(image_name);
                Debug.print("Image Name=" + image_name);
            }
            if (set.isSet("o")) {
                setOutputDir(set.getOption("o").getResultValue(0));
            }
            if (set.isSet("n")) {
                super.setOutputName(set.getOption("n").getResultValue(0));
            }
            if (set.isSet("IT")) {
                // Integer.valueOf and Float.valueOf throw NumberFormatException on text that is
                // not a number, and it is not caught here.
                super.setIteratorType(Integer.valueOf(set.getOption("IT")
                        .getResultValue(0)));
            }
            if (set.isSet("stop")) {
                super.setStopValue(Float.valueOf(set.getOption("stop")
                        .getResultValue(0)));
            }

            // -p both turns pruning on and stores its value as the Lagrangian multiplier. Without
            // -p, prune stays false and getLagrangian warns when it is read.
            if (set.isSet("p")) {
                String value = set.getOption("p").getResultValue(0);
                super.setPrune(true);
                super.setLagrangian(Float.valueOf(value));
            }
            if (set.isSet("compressiontype")) {
                String value = set.getOption("compressiontype").getResultValue(0);
                // Names are compared, ignoring case, with the ones EncoderTypeSelector gives for
                // each type; a value that matches none keeps the generic default.
                if (value.equalsIgnoreCase(EncoderTypeSelector.getNameForCompressionType(EncoderTypeSelector.GENERIC_COMPRESSION))) {
                    super.setCompressionType(EncoderTypeSelector.GENERIC_COMPRESSION);
                }
                if (value.equalsIgnoreCase(EncoderTypeSelector.getNameForCompressionType(EncoderTypeSelector.HUFFMAN_COMPRESSION))) {
                    super.setCompressionType(EncoderTypeSelector.HUFFMAN_COMPRESSION);
                }
                if (value.equalsIgnoreCase(EncoderTypeSelector.getNameForCompressionType(EncoderTypeSelector.HUFFMAN_POWER_LAW))) {
                    super.setCompressionType(EncoderTypeSelector.HUFFMAN_POWER_LAW);
                }
            }

        }

        // This is read before -Wnt, so the criterium is built with the tessellation norm in effect
        // at this point: the default L_2 rather than a -Wnt value given on the same command line.
        if (set.isSet("Con")) {
            super.setConnectionCriterium(ConnectionCriteriumSelector.createCriterium(Integer.valueOf(set.getOption("Con")
                    .getResultValue(0)), super.getWhichNormToUseForTesselation()));
        }
        if (set.isSet("Wnr")) {
            // This setter also writes the norm shared through ConnectieCriterium. Because -Wnt is
            // handled afterwards, its value wins there when both are given.
            super.setWhichNormToUseForNextRefinement(Integer.valueOf(set.getOption("Wnr")
                    .getResultValue(0)));
        }
        if (set.isSet("Wnt")) {
            super.setWhichNormToUseForTesselation(Integer.valueOf(set.getOption("Wnt")
                    .getResultValue(0)));
            // Sets the shared norm again even when the configuration holds no criterium, a case in
            // which the setter above skips it.
            ConnectieCriterium.setWichNormToUse(getWhichNormToUseForTesselation());
        }
        if (set.isSet("maxr")) {
            super.setMaxRico(Integer.valueOf(set.getOption("maxr")
                    .getResultValue(0)));
        }
        if (set.isSet("snij")) {
            super.setSnijPixelStrategyTYPE(Integer.valueOf(set.getOption("snij")
                    .getResultValue(0)));
        }
        // Only the presence of -mb counts; any value given with it is ignored.
        if (set.isSet("mb")) {
            super.setMakeBaseMesh(true);
        }
        if (set.isSet("perc")) {
            super.setPercentage(Float.valueOf(set.getOption("perc")
                    .getResultValue(0)));
        }
        if (set.isSet("k")) {
            super.setk(Integer.valueOf(set.getOption("k")
                    .getResultValue(0)));
        }
        if (set.isSet("L")) {
            super.setL(Integer.valueOf(set.getOption("L")
                    .getResultValue(0)));
        }
        if (set.isSet("N")) {
            super.setN(Integer.valueOf(set.getOption("N")
                    .getResultValue(0)));
        }
        if (set.isSet("D")) {
            super.setDEGREE(Integer.valueOf(set.getOption("D")
                    .getResultValue(0)));
        }
        if (set.isSet("vtk")) {
            // Only the value true (any case) turns the output on; it is on by default.
            setWritevtk_and_matlabfile(String2Bool(set.getOption("vtk").getResultValue(0)));
        }


    }

    /**
     * Case-insensitive match of the word true; anything else, such as yes or 1, gives false.
     */
    private boolean String2Bool(String string) {
        if (string.equalsIgnoreCase("true")) {
            return true;
        }
        return false;
    }


}
