"""generate-sources step: AAR classes onto the class path, AAR res fixed for aapt v1, the app's ids pinned
from the hand-written R.java, aapt run, and the source tree minus the waiting list linked into <build>/java-src.
Usage: aar_prep.py <build dir> [waiting paths...]"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

import fixres

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
R_JAVA = 'src/main/java/com/torvenix/retro/R.java'
# Slots the app's R leaves free, for the types only libraries have (aapt v1 wants every type pinned after attr).
FREE_SLOTS = [0x04, 0x09, 0x0a, 0x0c, 0x0d, 0x0f, 0x10, 0x13] + list(range(0x15, 0x30))
LIB_TYPE_ORDER = ['bool', 'integer', 'interpolator', 'anim', 'animator', 'plurals']
FOLDER_TYPES = {'anim', 'animator', 'color', 'drawable', 'font', 'interpolator', 'layout', 'menu', 'mipmap',
                'raw', 'transition', 'xml', 'navigation'}
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
              'style': 'style', 'plurals': 'plurals', 'array': 'array', 'string-array': 'array',
              'integer-array': 'array', 'fraction': 'fraction', 'drawable': 'drawable'}


# Support-library names in pre-AndroidX AARs (SmartRefreshLayout 2.1.0, ARouter 1.5.2) mapped to AndroidX, as Jetifier would.
JETIFY = [(a.encode(), b.encode()) for a, b in [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/v4/view/animation/', 'androidx/interpolator/view/animation/'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/NestedScrolling', 'androidx/core/view/NestedScrolling'),
    ('android/support/v4/view/ScrollingView', 'androidx/core/view/ScrollingView'),
    ('android/support/v4/view/ViewCompat', 'androidx/core/view/ViewCompat'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/graphics/ColorUtils', 'androidx/core/graphics/ColorUtils'),
    ('android/support/v4/app/Activity', 'androidx/core/app/Activity'),
    ('android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout')]]


def jetify(data):
    """Rewrites the class file's Utf8 constants by JETIFY."""
    if b'android/support/' not in data:
        return data
    out, i, n, k = bytearray(data[:10]), 10, int.from_bytes(data[8:10], 'big'), 1
    size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while k < n:
        tag = data[i]
        if tag == 1:
            ln = int.from_bytes(data[i + 1:i + 3], 'big')
            s = data[i + 3:i + 3 + ln]
            for a, b in JETIFY:
                s = s.replace(a, b)
            out += bytes([1]) + len(s).to_bytes(2, 'big') + s
            i += 3 + ln
        else:
            out += data[i:i + 1 + size[tag]]
            i += 1 + size[tag]
        k += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def unzip_classes(jar_bytes, classes):
    import io
    with zipfile.ZipFile(io.BytesIO(jar_bytes)) as jar:
        for n in jar.namelist():
            if n.endswith('/') or n.startswith('META-INF/versions/') or n.endswith('module-info.class'):
                continue
            if n.startswith('META-INF/') and not n.endswith('.kotlin_module'):
                continue
            out = os.path.join(classes, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(jetify(jar.read(n)) if n.endswith('.class') else jar.read(n))


def prep_aars(build):
    classes, aar_res = os.path.join(build, 'classes'), os.path.join(build, 'aar-res')
    packages, res_dirs = [], []
    for aar in sorted(glob.glob(os.path.join(build, 'aar-files', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        raw = os.path.join(build, 'aar-raw', name)
        stamp = os.path.join(raw, '.done2')
        with zipfile.ZipFile(aar) as z:
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            if not os.path.exists(stamp):
                for n in z.namelist():
                    if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                        unzip_classes(z.read(n), classes)
                    elif n.startswith('res/') and not n.endswith('/'):
                        z.extract(n, raw)
                if os.path.isdir(os.path.join(raw, 'res')):
                    fixres.main(os.path.join(raw, 'res'), os.path.join(aar_res, name))
                os.makedirs(raw, exist_ok=True)
                open(stamp, 'w').close()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(os.path.join(aar_res, name)):
            res_dirs.append(os.path.join(aar_res, name))
    return packages, res_dirs


def read_r():
    entries, kind = [], None
    for line in open(R_JAVA, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r'public static int (\w+) = (\d+);', line)
        if m and kind != 'styleable':
            entries.append((kind, m.group(1), int(m.group(2))))
    return entries


def scan_res(res):
    """type -> set of names defined as resources in a res folder."""
    found = {}
    for folder in os.listdir(res):
        base = folder.split('-')[0]
        for f in os.listdir(os.path.join(res, folder)):
            if base == 'values':
                t = open(os.path.join(res, folder, f), encoding='utf-8').read()
                t = re.sub(r'<declare-styleable\b.*?</declare-styleable>', '', t, flags=re.S)
                t = re.sub(r'<style\b[^>]*>.*?</style>', lambda m: m.group(0).split('>')[0] + '>', t, flags=re.S)
                for tag, attrs in re.findall(r'<([\w-]+)\b([^>]*)>', t):
                    name = re.search(r'\bname="([^"]+)"', attrs)
                    if not name:
                        continue
                    typ = re.search(r'\btype="(\w+)"', attrs).group(1) if tag == 'item' and 'type=' in attrs \
                        else VALUE_TAGS.get(tag, 'attr' if tag == 'attr' else None)
                    if typ and not name.group(1).startswith('android:'):
                        found.setdefault(typ, set()).add(name.group(1).replace('.', '_'))
            elif base in FOLDER_TYPES:
                found.setdefault(base, set()).add(f.split('.')[0])
    return found


def write_app_res(build, lib_dirs):
    app_res = os.path.join(build, 'app-res')
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree('src/main/res', app_res)
    own = scan_res(app_res)
    lib = {}
    for d in lib_dirs:
        for k, v in scan_res(d).items():
            lib.setdefault(k, set()).update(v)
    public, ids, missing, pinned = [], [], [], set()
    for kind, name, value in read_r():
        if kind == 'id':
            ids.append('<item type="id" name="%s"/>' % name)
        elif name not in own.get(kind, ()):
            missing.append('%s/%s' % (kind, name))
            continue
        public.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, value))
        pinned.add(kind)
    slots = iter(FREE_SLOTS)
    rest = sorted(set(lib) | set(own), key=lambda t: (LIB_TYPE_ORDER.index(t) if t in LIB_TYPE_ORDER else 99, t))
    slot_of = {}
    for kind, name, value in read_r():
        slot_of[kind] = max(slot_of.get(kind, 0), value)
    for kind in rest:
        if kind not in pinned and kind in slot_of and kind != 'id':
            name = sorted(lib.get(kind) or own[kind])[0]
            public.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, slot_of[kind] + 1))
        elif kind not in pinned and kind != 'id':
            name = sorted(own.get(kind) or lib[kind])[0]
            public.append('<public type="%s" name="%s" id="0x7f%02x0000"/>' % (kind, name, next(slots)))
    if missing:
        print('aar_prep: R.java names not in src/main/res yet (not pinned): %d, e.g. %s' % (len(missing), missing[:8]))
    values = os.path.join(app_res, 'values')
    os.makedirs(values, exist_ok=True)
    with open(os.path.join(values, 'public.xml'), 'w') as f:
        f.write('<resources>\n%s\n</resources>\n' % '\n'.join(public))
    with open(os.path.join(values, 'ids.xml'), 'w') as f:
        f.write('<resources>\n%s\n</resources>\n' % '\n'.join(ids))
    return app_res


def run_aapt(build, app_res, packages, res_dirs):
    gen = os.path.join(build, 'generated-sources', 'aapt')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = sorted(set(packages + ['com.pelvezo.common', 'com.pelvezo.resource']))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
           '-M', 'src/main/AndroidManifest.xml', '-S', app_res]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    cmd += ['-I', FRAMEWORK, '-F', os.path.join(build, 'res.ap_'), '-J', gen,
            '--custom-package', 'com.torvenix.retro.aaptcheck', '--extra-packages', ':'.join(extra)]
    subprocess.run(cmd, check=True)
    # android:lStar was taken out of ColorStateListItem for aapt v1; the library code still reads its index.
    # It points at an extra last slot with an id no resource has, so the array stays sorted and hasValue() is false.
    for r in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        t = open(r, encoding='utf-8').read()
        m = re.search(r'int\[\] ColorStateListItem = \{([^}]*)\}', t)
        if m and 'ColorStateListItem_android_lStar' not in t:
            n = len([x for x in m.group(1).split(',') if x.strip()])
            t = t.replace(m.group(0), 'int[] ColorStateListItem = {%s, 0x7fff0000 }' % m.group(1).rstrip())
            t = t.replace('public static int ColorStateListItem_alpha =',
                          'public static int ColorStateListItem_android_lStar = %d;\n        public static int ColorStateListItem_alpha =' % n)
            open(r, 'w', encoding='utf-8').write(t)
    # Glide's R (its ViewTarget tag id) without its string class, which src keeps by hand as com/bumptech/glide/R$string.java.
    glide = os.path.join(gen, 'com', 'bumptech', 'glide', 'R.java')
    if os.path.exists(glide) and os.path.exists('src/main/java/com/bumptech/glide/R$string.java'):
        t = open(glide, encoding='utf-8').read()
        open(glide, 'w', encoding='utf-8').write(re.sub(r'\n    public static final class string \{.*?\n    \}', '', t, flags=re.S))


def link_sources(build, waiting):
    out = os.path.join(build, 'java-src')
    shutil.rmtree(out, ignore_errors=True)
    root = os.path.abspath('src/main/java')
    for d, _, files in os.walk(root):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), root)
            if any(rel == w or (w.endswith('/') and rel.startswith(w)) for w in waiting):
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            os.symlink(os.path.join(d, f), os.path.join(out, rel))


def main():
    build, waiting = sys.argv[1], [w for a in sys.argv[2:] for w in a.split()]
    packages, res_dirs = prep_aars(build)
    app_res = write_app_res(build, res_dirs)
    run_aapt(build, app_res, packages, res_dirs)
    link_sources(build, waiting)


if __name__ == '__main__':
    main()
