/*
 * Mutable column/row pair with value equality, so two instances holding the same numbers match as
 * map or set keys.
 */
package pe.gardano.pseudocode.util;

public class IndexWrapper {
    public int row;

    public int column;

    /**
     * Takes column first, then row, the reverse of the field declaration order.
     */
    public IndexWrapper(int column, int row) {
        this.column = column;
        this.row = row;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        IndexWrapper other = (IndexWrapper) obj;
        if (row != other.row)
            return false;
        if (column != other.column)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Equal pairs give equal hashes: row 2, column 5 gives 31*(31*1+2)+5 = 1028. Changing a
        // field while the object sits in a hash set or map makes that entry unreachable.
        final int prime = 31;
        int result = 1;
        result = prime * result + this.row;
        result = prime * result + this.column;
        return result;
    }

}
