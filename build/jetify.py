"""Rewrites support-library names to AndroidX in class files, as Android's Jetifier does for
libraries built against android.support (arouter-api). Usage: python3 build/jetify.py CLASS...
build/sources.py applies the same map (source() below) to the older app's sources that name android.support."""
import struct, sys

MAP = [(b'android/support/annotation/', b'androidx/annotation/'),
       (b'android/support/v4/app/ActivityCompat', b'androidx/core/app/ActivityCompat'),
       (b'android/support/v4/app/ActivityOptionsCompat', b'androidx/core/app/ActivityOptionsCompat'),
       (b'android/support/v4/app/Fragment', b'androidx/fragment/app/Fragment'),
       (b'android/support/v4/app/NotificationCompat', b'androidx/core/app/NotificationCompat'),
       (b'android/support/v4/app/TaskStackBuilder', b'androidx/core/app/TaskStackBuilder'),
       (b'android/support/v4/content/', b'androidx/core/content/'),
       (b'android/support/v4/util/', b'androidx/core/util/'),
       (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
       (b'android/support/v4/view/PagerAdapter', b'androidx/viewpager/widget/PagerAdapter'),
       (b'android/support/v4/view/', b'androidx/core/view/'),
       (b'android/support/v4/widget/DrawerLayout', b'androidx/drawerlayout/widget/DrawerLayout'),
       (b'android/support/v7/app/', b'androidx/appcompat/app/'),
       (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
       (b'android/support/v7/widget/LinearLayoutManager', b'androidx/recyclerview/widget/LinearLayoutManager'),
       (b'android/support/v7/widget/GridLayoutManager', b'androidx/recyclerview/widget/GridLayoutManager'),
       (b'android/support/v7/widget/StaggeredGridLayoutManager', b'androidx/recyclerview/widget/StaggeredGridLayoutManager'),
       (b'android/support/v7/widget/DividerItemDecoration', b'androidx/recyclerview/widget/DividerItemDecoration'),
       (b'android/support/v7/widget/DefaultItemAnimator', b'androidx/recyclerview/widget/DefaultItemAnimator'),
       (b'android/support/v7/widget/', b'androidx/appcompat/widget/'),
       (b'android/support/multidex/', b'androidx/multidex/'),
       (b'android/support/design/widget/BottomSheetDialog', b'com/google/android/material/bottomsheet/BottomSheetDialog')]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def source(text):
    """The same map over Java/Kotlin source text (dotted names)."""
    for old, new in MAP:
        text = text.replace(old.decode().replace('/', '.'), new.decode().replace('/', '.'))
    return text


if __name__ == '__main__':
    for path in sys.argv[1:]:
        data = open(path, 'rb').read()
        out, at = [data[:10]], 10
        count = struct.unpack('>H', data[8:10])[0]
        i = 1
        while i < count:
            tag = data[at]
            if tag == 1:
                n = struct.unpack('>H', data[at + 1:at + 3])[0]
                text = data[at + 3:at + 3 + n]
                for old, new in MAP:
                    text = text.replace(old, new)
                out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
                at += 3 + n
            else:
                out.append(data[at:at + 1 + SIZES[tag]])
                at += 1 + SIZES[tag]
            i += 2 if tag in (5, 6) else 1
        out.append(data[at:])
        open(path, 'wb').write(b''.join(out))
