"""Mirrors the sources that the build compiles into TARGET/src (symlinks): every .java/.kt file of
001_com, 002_component and stubs/java, less those that build/left-out.txt names (a path, a folder
ending in /, or a glob; the rest of the line is the reason). A file that names android.support gets a copy
with the AndroidX names instead (build/jetify.py's map). Usage: python3 build/sources.py TARGET [LIST]"""
import fnmatch, os, shutil, sys
sys.dont_write_bytecode = True
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import jetify

ROOTS = ['001_com/src/main/java', '002_component/src/main/java', 'stubs/java']
target = os.path.join(sys.argv[1], 'src')
rules = [l.split(None, 1)[0] for l in open(sys.argv[2] if len(sys.argv) > 2 else 'build/left-out.txt', encoding='utf-8')
         if l.strip() and not l.startswith('#')]
folders = tuple(r for r in rules if r.endswith('/'))
globs = [r for r in rules if not r.endswith('/')]
shutil.rmtree(target, ignore_errors=True)
kept = left = 0
for root in ROOTS:
    for d, _, files in os.walk(root):
        for f in files:
            path = os.path.join(d, f)
            if not f.endswith(('.java', '.kt')):
                continue
            if path.startswith(folders) or any(fnmatch.fnmatchcase(path, g) for g in globs):
                left += 1
                continue
            dest = os.path.join(target, os.path.relpath(path, root))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            text = open(path, encoding='utf-8').read()
            if 'android.support.' in text:
                open(dest, 'w', encoding='utf-8').write(jetify.source(text))
            else:
                os.symlink(os.path.abspath(path), dest)
            kept += 1
print(f'sources: {kept} compiled, {left} left out')
