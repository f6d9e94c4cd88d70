/*
 * Finds the middle element of an int array range in place by repeated partitioning, reordering the
 * array as it goes.
 */
package commandline.Encoder;

public class Median {

    private Median() {
    }

    public static void swap(int[] lijst, int plekWoord1, int plekWoord2) {
        int temp = lijst[plekWoord1];
        lijst[plekWoord1] = lijst[plekWoord2];
        lijst[plekWoord2] = temp;
    }

    /**
     * Returns the value that would sit at index (b+e)/2 if arr[b..e], bounds inclusive, were
     * sorted. For example, {5,1,4} with b=0 and e=2 ends as {1,4,5} and returns 4.
     */
    public static int find(int[] arr, int b, int e) {
        int k = (b + e) / 2;
        int l = b;
        int r = e;
        while (r > l) {
            // With two elements left, ordering them fixes the one at k.
            if (r == l + 1) {
                if (arr[l] > arr[r]) {
                    swap(arr, l, r);
                }
                return arr[k];
            } else {
                // Puts the median of arr[l], arr[j] and arr[r] at l as the pivot, the smallest at
                // l+1 and the largest at r. These act as sentinels that stop the two scans below
                // without bounds checks.
                int j = (r + l) / 2;
                if (arr[j] > arr[r]) {
                    swap(arr, j, r);
                }
                if (arr[l] > arr[r]) {
                    swap(arr, l, r);
                }
                if (arr[j] > arr[l]) {
                    swap(arr, j, l);
                }
                swap(arr, j, l + 1);
                int i = l + 1;
                int j2 = r;
                while (true) {
                    while (arr[l] > arr[++i]);
                    while (arr[--j2] > arr[l]);
                    // Once the scans cross, the pivot moves to j2, its final sorted place, and the
                    // search narrows to the side holding k. If j2 equals k, both bounds move past
                    // it and the outer loop ends.
                    if (j2 < i) {
                        swap(arr, l, j2);
                        if (j2 <= k) {
                            l = i;
                        }
                        if (j2 >= k) {
                            r = j2 - 1;
                        }
                        break;
                    }
                    swap(arr, i, j2);
                }
            }
        }
        return arr[k];
    }
}
